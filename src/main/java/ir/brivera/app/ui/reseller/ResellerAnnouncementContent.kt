/*
 * Renders one announcement from a lazy list as a Notice, looking it up by position and showing its
 * title, body and formatted creation time.
 */
package ir.brivera.app.ui.reseller

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.ResellerAnnouncement
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.icons.AppIcons

@Composable
fun LazyItemScope.ResellerAnnouncementContent(items: List<Any?>, index: Int) {
          // The cast requires the entry at index to be a ResellerAnnouncement.
          val announcement = items[index] as ResellerAnnouncement
          Notice(
            text = announcement.body ?: "",
            icon = AppIcons.Megaphone,
            title = announcement.title,
            meta = AppFormat.dateTime(announcement.createdAt),
          )
}
