package app.color

/**
 * Parameters a view holder is created with (TypedAdapter.createHolder passes them on).
 */
class HolderParams
