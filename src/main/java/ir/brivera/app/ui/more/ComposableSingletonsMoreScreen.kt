/*
 * Keeps row-content composables as fields of a singleton object, each created once when the object
 * initializes, so callers get the same lambda instance on every use. Seven of the eight fields
 * only call Chevron(), and the other draws an external-link icon.
 */
package ir.brivera.app.ui.more

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

object ComposableSingletonsMoreScreen {
  internal val lambda_941906399: @Composable RowScope.() -> Unit = @Composable { Chevron() }

  internal val lambda_1661644616: @Composable RowScope.() -> Unit = @Composable { Chevron() }

  internal val externalLinkIcon: @Composable RowScope.() -> Unit = @Composable {
    // A null content description leaves the icon unannounced to accessibility services, and it is
    // drawn at 18 dp in the muted color.
    Icon(AppIcons.ExternalLink, null, Modifier.size(18.dp), AppColors.muted)
  }

  internal val lambda_1986795421: @Composable RowScope.() -> Unit = @Composable { Chevron() }

  internal val lambda_1762466173: @Composable RowScope.() -> Unit = @Composable { Chevron() }

  internal val lambda_522444511: @Composable RowScope.() -> Unit = @Composable { Chevron() }

  internal val lambda_316386906: @Composable RowScope.() -> Unit = @Composable { Chevron() }

  internal val lambda_209730944: @Composable RowScope.() -> Unit = @Composable { Chevron() }
}
