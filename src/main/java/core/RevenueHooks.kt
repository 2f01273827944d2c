package core

/** Implemented by the Application: told the revenue of each paid ad impression (in USD). */
interface RevenueHooks {
    fun logRevenue(value: Double)
}
