package app.model

enum class ItemType(val type:Int) {
    TopItem(1),
    RoundItem(2),//圆角
    BackGroundItem(3),//背景
    ListItem(4),//列表样式
    /**
     * ListItem and ListRightItem both carry 4, so type alone cannot tell them apart.
     */
    ListRightItem(4),//列表样式
}
