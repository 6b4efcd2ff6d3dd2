/*
 * Static final int constants, all in nested class a, that pair names with fixed integer values.
 * Being compile-time constants, they are copied into any code that reads them when that code is
 * compiled, so changing a value here has no effect on callers that were built earlier. The class
 * has no methods and no state, and nothing is ever computed from these values here.
 */
package android.support.e;

/**
 * The outer class declares no members of its own and serves only as the holder of a; final
 * prevents subclassing.
 */
public final class i {
    /**
     * Each field is public, static and final, so it is read as i.a.name with no instance, and no
     * two entries share a value.
     */
    public static final class a {
        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230756;
        public static final int blocking = 2131230761;
        public static final int chronometer = 2131230777;
        public static final int forever = 2131230818;
        public static final int ghost_view = 2131230819;
        public static final int icon = 2131230828;
        public static final int icon_group = 2131230829;
        public static final int info = 2131230833;
        public static final int italic = 2131230835;
        public static final int line1 = 2131230841;
        public static final int line3 = 2131230842;
        public static final int normal = 2131230859;
        public static final int notification_background = 2131230860;
        public static final int notification_main_column = 2131230861;
        public static final int notification_main_column_container = 2131230862;
        public static final int parent_matrix = 2131230868;
        public static final int right_icon = 2131230877;
        public static final int right_side = 2131230878;
        public static final int save_image_matrix = 2131230879;
        public static final int save_non_transition_alpha = 2131230880;
        public static final int save_scale_type = 2131230881;
        public static final int tag_transition_group = 2131230923;
        public static final int tag_unhandled_key_event_manager = 2131230924;
        public static final int tag_unhandled_key_listeners = 2131230925;
        public static final int text = 2131230926;
        public static final int text2 = 2131230928;
        public static final int time = 2131230938;
        public static final int title = 2131230939;
        public static final int transition_current_scene = 2131230946;
        public static final int transition_layout_save = 2131230947;
        public static final int transition_position = 2131230948;
        public static final int transition_scene_layoutid_cache = 2131230949;
        public static final int transition_transform = 2131230950;
    }
}
