package ir.brivera.app.ui

import androidx.navigation.PopUpToBuilder

/** Default `popUpTo` options: no extra configuration. */
object PopUpToBuilderLambda6 : Function1<PopUpToBuilder, Unit> {
    /**
     * Leaves the builder untouched, so popUpTo keeps its default options.
     */
    override fun invoke(builder: PopUpToBuilder) {
    }
}
