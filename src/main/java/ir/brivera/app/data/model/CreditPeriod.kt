package ir.brivera.app.data.model

import ir.brivera.app.core.network.FlexLongSerializer
import ir.brivera.app.core.network.FlexStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * دوره اعتباری.
 */
@Serializable
data class CreditPeriod(
    @Serializable(with = FlexLongSerializer::class) val id: Long = 0,
    // تاریخ دوره به‌صورت رشته
    @Serializable(with = FlexStringSerializer::class) val period: String? = null,
    // میزان شارژ/اعتبار این دوره
    @Serializable(with = FlexLongSerializer::class) val granted: Long = 0,
    // مانده این دوره
    @Serializable(with = FlexLongSerializer::class) val remaining: Long = 0,
    // مصرف شده در این دوره
    @Serializable(with = FlexLongSerializer::class) val consumed: Long = 0,
    // تعداد سفارشات این دوره
    @Serializable(with = FlexLongSerializer::class) val orders: Long = 0,
    // شناسهٔ فاکتور/صورتحساب
    @SerialName("invoice_id") @Serializable(with = FlexLongSerializer::class) val invoiceId: Long = 0,
    // زمان بسته شدن این دوره
    @SerialName("closed_at") @Serializable(with = FlexStringSerializer::class) val closedAt: String? = null
)
