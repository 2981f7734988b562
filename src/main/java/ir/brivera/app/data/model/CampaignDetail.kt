package ir.brivera.app.data.model

import kotlinx.serialization.Serializable

/** Kampagnendetail mit Summen, Stationen, Aufträgen und Seiten-Meta. */
@Serializable
data class CampaignDetail(
    val campaign: Campaign = Campaign(),
    val totals: CampaignTotals = CampaignTotals(),
    val stations: List<CampaignStation> = emptyList(),
    val data: List<CampaignOrder> = emptyList(),
    val meta: PageMeta = PageMeta()
)
