package ir.brivera.app.ui.announcements

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.Announcement
import ir.brivera.app.ui.common.ListViewModel
import javax.inject.Inject

/** Presentation state for the announcements list. */
@HiltViewModel
class AnnouncementsViewModel @Inject constructor(
    repository: ModaamRepository,
) : ListViewModel<Announcement>({ repository.announcements() })
