package ir.brivera.app.ui.reseller

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.ResellerAnnouncement
import javax.inject.Inject

/** Announcements for resellers, loaded page by page. */
@HiltViewModel
class ResellerAnnouncementsViewModel @Inject constructor(
    repository: ModaamRepository,
) : PageViewModel<ResellerAnnouncement>(fetch = { repository.resellerAnnouncements(it) })
