package ir.brivera.app.ui.reseller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.brivera.app.core.network.ApiResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared loading plumbing for the panel's functions: state in, one-shot
 * [PanelNote]s out.
 */
abstract class LoadViewModel<T>(
    private val fetch: suspend () -> ApiResult<T>,
) : ViewModel() {

    protected val mutableState = MutableStateFlow(LoadState<T>())
    val state: StateFlow<LoadState<T>> = mutableState.asStateFlow()

    /**
     * Notes wait in the buffer until collected, and each one reaches only one collector.
     */
    private val _notes = Channel<PanelNote>(Channel.BUFFERED)
    val notes: Flow<PanelNote> = _notes.receiveAsFlow()

    init {
        load()
    }

    /** First entry: show the skeleton only while nothing is on screen yet. */
    fun load() = read(showSkeleton = true)

    /** Pull-to-refresh: keep what's on screen, spin the indicator. */
    fun refresh() = read(showSkeleton = true, pullRefresh = true)

    /** Refetch silently, leaving the current flags as they are. */
    fun reload() = read(showSkeleton = false, pullRefresh = false)

    private fun read(showSkeleton: Boolean, pullRefresh: Boolean = false) {
        val current = mutableState.value
        // With data already shown, loading stays false. Refresh with no data shows the skeleton
        // instead of the spinner.
        if (showSkeleton) {
            mutableState.value = current.copy(
                loading = current.data == null,
                refreshing = pullRefresh && current.data != null,
                error = null,
            )
        }
        viewModelScope.launch {
            // The result is applied to the latest state rather than `current`, so changes made
            // meanwhile survive. Overlapping reads finish in any order, and the last one wins.
            when (val result = fetch()) {
                is ApiResult.Success -> mutableState.value = mutableState.value.copy(
                    data = result.data, loading = false, refreshing = false, error = null,
                )
                is ApiResult.Failure -> mutableState.value = mutableState.value.copy(
                    loading = false, refreshing = false, error = result.error,
                )
            }
        }
    }

    /**
     * Runs one panel call: busy spinner → on success [onSuccess] and the note
     * [done] → the server's own words on failure.
     */
    protected fun <R> write(
        done: Int,
        call: suspend () -> ApiResult<R>,
        onSuccess: (R) -> Unit = {},
    ) {
        // A second write while one is in flight is dropped, not queued.
        if (mutableState.value.busy) return
        mutableState.value = mutableState.value.copy(busy = true)
        viewModelScope.launch {
            when (val result = call()) {
                is ApiResult.Success -> {
                    // Busy is cleared before onSuccess runs, so onSuccess may start another write.
                    mutableState.value = mutableState.value.copy(busy = false)
                    onSuccess(result.data)
                    _notes.send(PanelNote.Res(done))
                }
                is ApiResult.Failure -> {
                    mutableState.value = mutableState.value.copy(busy = false)
                    _notes.send(PanelNote.Words(result.error.message))
                }
            }
        }
    }

    /** Fires a one-shot note outside any load/write cycle. */
    protected fun say(note: PanelNote) {
        // The send happens in a coroutine because `send` suspends.
        viewModelScope.launch { _notes.send(note) }
    }
}
