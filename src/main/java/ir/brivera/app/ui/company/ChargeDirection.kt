package ir.brivera.app.ui.company

/** Sign of a charge: [Give] is positive, [Take] is negative. */
enum class ChargeDirection { Give, Take }
