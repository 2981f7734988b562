package ir.brivera.app.data.model

/**
 * خلاصهٔ مالی صفحهٔ سفارش، ۱۰۰٪ محلی:
 *   goods    = Σ qty×price
 *   vat      = Σ taxable? qty×price×vat_rate : 0
 *   delivery = نوع ارسال انتخاب‌شده
 *   debt     = Σ signed
 *   payable  = goods + vat + delivery + debt
 * مجموع vat با `toLong()` بریده می‌شود (truncation)، نه گرد.
 */
data class OrderTotal(
    val goods: Long,
    val vat: Long,
    val delivery: Long,
    val debt: Long,
) {
    val payable: Long get() = goods + vat + delivery + debt

    companion object {
        fun of(form: OrderForm, packs: Map<Long, Long>, deliveryTypeId: Long?): OrderTotal {
            val goods = form.items.sumOf { it: OrderableItem ->
                val p = packs[it.ingredientId] ?: 0L
                // Missing or non-positive pack counts contribute zero.
                if (p > 0) it.price * p else 0L
            }
            val vat = form.items.sumOf { it: OrderableItem ->
                val p = packs[it.ingredientId] ?: 0L
                // VAT accumulates as a Double across all items and is truncated once after
                // summing, e.g. 1001 × 0.09 = 90.09 gives 90.
                if (it.taxable && p > 0) (it.price * p) * it.vatRate else 0.0
            }.toLong()
            // A null or unmatched delivery id adds nothing.
            val delivery = form.deliveryTypes.firstOrNull { it.id == deliveryTypeId }?.price ?: 0L
            val debt = form.debts.sumOf { it.signed }
            return OrderTotal(goods, vat, delivery, debt)
        }
    }
}
