package ir.brivera.app.ui.reseller

import ir.brivera.app.data.ModaamRepository
import ir.brivera.app.data.model.StationTask
import javax.inject.Inject

/**
 * لیست صفحه‌بندی‌شدهٔ کارهای ایستگاه؛ هر صفحه از [ModaamRepository.stationTasks] گرفته می‌شود.
 */
class StationTasksViewModel @Inject constructor(
    repository: ModaamRepository,
) : PageViewModel<StationTask>(
    fetch = { page -> repository.stationTasks(page) },
)
