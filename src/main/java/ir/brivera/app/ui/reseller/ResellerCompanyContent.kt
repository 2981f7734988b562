/*
 * Renders one reseller company from a lazy list as a PanelRow with its name, its legal or person
 * status and a contact number, and opens the dialer for that number when the row is tapped.
 */
package ir.brivera.app.ui.reseller

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.ResellerCompany
import ir.brivera.app.ui.company.facts
import ir.brivera.app.ui.icons.AppIcons

@Composable
fun LazyItemScope.ResellerCompanyContent(items: List<Any?>, context: Context, index: Int) {
          val company = items[index] as ResellerCompany
          // A non-blank mobile wins over a non-blank telephone; when both are null or blank, phone
          // is null, so no number fact is shown and onClick is passed as null.
          val phone = company.mobile?.takeIf { it.isNotBlank() } ?: company.telephone?.takeIf { it.isNotBlank() }
          PanelRow(
            icon = AppIcons.Building,
            title = company.name ?: "—",
            facts =
              facts(
                stringResource(if (company.legal) R.string.rs_company_legal else R.string.rs_company_person),
                phone?.let { AppFormat.ltr(it.toPersianDigits()) },
              ),
            onClick =
              phone?.let {
                {
                  // runCatching swallows any exception from startActivity, such as when no app
                  // handles ACTION_DIAL, so a tap never crashes the list.
                  runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
                  Unit
                }
              },
          )
}
