/*
 * Holds integer ids for drawables as public static int fields on an abstract class, so callers
 * read them through the class name without creating an instance. No methods touch the fields here.
 * Every value is distinct, and the values rise strictly from the first field to the last, grouped
 * by name prefix. Because the fields are not final, they are not compile-time constants: each use
 * reads the field at run time, a switch cannot use them as case labels, and any code with access
 * can reassign one, changing what every later reader sees.
 */
package app.resources2;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    /**
     * The abc_ group runs without a gap from 2131230775 here to 2131230853 at abc_vector_test, one
     * value per field. 2131230853 minus 2131230775 is 78, and adding one gives the 79 fields in
     * this run. Inserting a field in the middle would break that one-to-one count, so a new id
     * must take a value no other field here already uses.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230775;
    public static int abc_action_bar_item_background_material = 2131230776;
    public static int abc_btn_borderless_material = 2131230777;
    public static int abc_btn_check_material = 2131230778;
    public static int abc_btn_check_material_anim = 2131230779;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230780;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230781;
    public static int abc_btn_colored_material = 2131230782;
    public static int abc_btn_default_mtrl_shape = 2131230783;
    public static int abc_btn_radio_material = 2131230784;
    public static int abc_btn_radio_material_anim = 2131230785;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230786;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230787;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230788;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230789;
    public static int abc_cab_background_internal_bg = 2131230790;
    public static int abc_cab_background_top_material = 2131230791;
    public static int abc_cab_background_top_mtrl_alpha = 2131230792;
    public static int abc_control_background_material = 2131230793;
    public static int abc_dialog_material_background = 2131230794;
    public static int abc_edit_text_material = 2131230795;
    public static int abc_ic_ab_back_material = 2131230796;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230797;
    public static int abc_ic_clear_material = 2131230798;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230799;
    public static int abc_ic_go_search_api_material = 2131230800;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230801;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230802;
    public static int abc_ic_menu_overflow_material = 2131230803;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230804;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230805;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230806;
    public static int abc_ic_search_api_material = 2131230807;
    public static int abc_ic_voice_search_api_material = 2131230808;
    public static int abc_item_background_holo_dark = 2131230809;
    public static int abc_item_background_holo_light = 2131230810;
    public static int abc_list_divider_material = 2131230811;
    public static int abc_list_divider_mtrl_alpha = 2131230812;
    public static int abc_list_focused_holo = 2131230813;
    public static int abc_list_longpressed_holo = 2131230814;
    public static int abc_list_pressed_holo_dark = 2131230815;
    public static int abc_list_pressed_holo_light = 2131230816;
    public static int abc_list_selector_background_transition_holo_dark = 2131230817;
    public static int abc_list_selector_background_transition_holo_light = 2131230818;
    public static int abc_list_selector_disabled_holo_dark = 2131230819;
    public static int abc_list_selector_disabled_holo_light = 2131230820;
    public static int abc_list_selector_holo_dark = 2131230821;
    public static int abc_list_selector_holo_light = 2131230822;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230823;
    public static int abc_popup_background_mtrl_mult = 2131230824;
    public static int abc_ratingbar_indicator_material = 2131230825;
    public static int abc_ratingbar_material = 2131230826;
    public static int abc_ratingbar_small_material = 2131230827;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230828;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230829;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230830;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230831;
    public static int abc_scrubber_track_mtrl_alpha = 2131230832;
    public static int abc_seekbar_thumb_material = 2131230833;
    public static int abc_seekbar_tick_mark_material = 2131230834;
    public static int abc_seekbar_track_material = 2131230835;
    public static int abc_spinner_mtrl_am_alpha = 2131230836;
    public static int abc_spinner_textfield_background_material = 2131230837;
    public static int abc_star_black_48dp = 2131230838;
    public static int abc_star_half_black_48dp = 2131230839;
    public static int abc_switch_thumb_material = 2131230840;
    public static int abc_switch_track_mtrl_alpha = 2131230841;
    public static int abc_tab_indicator_material = 2131230842;
    public static int abc_tab_indicator_mtrl_alpha = 2131230843;
    public static int abc_text_cursor_material = 2131230844;
    public static int abc_text_select_handle_left_mtrl = 2131230845;
    public static int abc_text_select_handle_middle_mtrl = 2131230846;
    public static int abc_text_select_handle_right_mtrl = 2131230847;
    public static int abc_textfield_activated_mtrl_alpha = 2131230848;
    public static int abc_textfield_default_mtrl_alpha = 2131230849;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230850;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230851;
    public static int abc_textfield_search_material = 2131230852;
    public static int abc_vector_test = 2131230853;
    /**
     * The avd_ pair takes two adjacent values, 2131231120 and 2131231121, well above the end of
     * the abc_ run at 2131230853, so the ranges of the two prefixes do not overlap.
     */
    public static int avd_hide_password = 2131231120;
    public static int avd_show_password = 2131231121;
    /**
     * The checkbox ids 2131231226 to 2131231229 and the radio ids 2131231245 to 2131231248 each
     * form a run of four consecutive values. None of the fifteen values between the two runs
     * belongs to a field of this class.
     */
    public static int btn_checkbox_checked_mtrl = 2131231226;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231227;
    public static int btn_checkbox_unchecked_mtrl = 2131231228;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231229;
    public static int btn_radio_off_mtrl = 2131231245;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231246;
    public static int btn_radio_on_mtrl = 2131231247;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231248;
    /**
     * The design_ fields fill 2131231343 through 2131231347, five consecutive values for five
     * fields.
     */
    public static int design_fab_background = 2131231343;
    public static int design_ic_visibility = 2131231344;
    public static int design_ic_visibility_off = 2131231345;
    public static int design_password_eye = 2131231346;
    public static int design_snackbar_background = 2131231347;
    /**
     * The ic_ fields do not form one continuous run. 2131231585 is skipped, so ic_call_answer
     * starts at 2131231586 right after ic_arrow_back_black_24. Likewise 2131231592 is skipped, so
     * ic_clear_black_24 at 2131231593 follows ic_call_decline_low at 2131231591. Code must
     * therefore not derive one of these ids by adding an offset to a neighbouring field.
     */
    public static int ic_arrow_back_black_24 = 2131231584;
    public static int ic_call_answer = 2131231586;
    public static int ic_call_answer_low = 2131231587;
    public static int ic_call_answer_video = 2131231588;
    public static int ic_call_answer_video_low = 2131231589;
    public static int ic_call_decline = 2131231590;
    public static int ic_call_decline_low = 2131231591;
    public static int ic_clear_black_24 = 2131231593;
    public static int ic_clock_black_24dp = 2131231594;
    public static int ic_keyboard_black_24dp = 2131231621;
    /**
     * The ic_m3_ chip ids occupy 2131231632 to 2131231634, and the ic_mtrl_ ids occupy 2131231639
     * to 2131231642. As elsewhere in this prefix, the values between these runs have no field
     * here.
     */
    public static int ic_m3_chip_check = 2131231632;
    public static int ic_m3_chip_checked_circle = 2131231633;
    public static int ic_m3_chip_close = 2131231634;
    public static int ic_mtrl_checked_circle = 2131231639;
    public static int ic_mtrl_chip_checked_black = 2131231640;
    public static int ic_mtrl_chip_checked_circle = 2131231641;
    public static int ic_mtrl_chip_close_circle = 2131231642;
    public static int ic_search_black_24 = 2131231663;
    /**
     * indeterminate_static stands alone at 2131231723, between the last ic_ value 2131231663 and
     * the first m3_ value 2131231881.
     */
    public static int indeterminate_static = 2131231723;
    /**
     * The m3_ run covers eleven consecutive values, 2131231881 to 2131231891. It is followed by
     * the material_ run of ten, 2131231901 to 2131231910, with nine unused values in between.
     */
    public static int m3_avd_hide_password = 2131231881;
    public static int m3_avd_show_password = 2131231882;
    public static int m3_bottom_sheet_drag_handle = 2131231883;
    public static int m3_password_eye = 2131231884;
    public static int m3_popupmenu_background_overlay = 2131231885;
    public static int m3_radiobutton_ripple = 2131231886;
    public static int m3_selection_control_ripple = 2131231887;
    public static int m3_tabs_background = 2131231888;
    public static int m3_tabs_line_indicator = 2131231889;
    public static int m3_tabs_rounded_line_indicator = 2131231890;
    public static int m3_tabs_transparent_background = 2131231891;
    public static int material_cursor_drawable = 2131231901;
    public static int material_ic_calendar_black_24dp = 2131231902;
    public static int material_ic_clear_black_24dp = 2131231903;
    public static int material_ic_edit_black_24dp = 2131231904;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231905;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231906;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231907;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231908;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231909;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231910;
    /**
     * The mtrl_ group is the longest unbroken run after abc_: 37 fields from 2131232095 to
     * 2131232131, since 2131232131 minus 2131232095 is 36, plus one. Within it the checkbox icon,
     * switch thumb and switch track ids are consecutive, so their declaration order matches their
     * numeric order.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131232095;
    public static int mtrl_checkbox_button = 2131232096;
    public static int mtrl_checkbox_button_checked_unchecked = 2131232097;
    public static int mtrl_checkbox_button_icon = 2131232098;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232099;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232100;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232101;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232102;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232103;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232104;
    public static int mtrl_checkbox_button_unchecked_checked = 2131232105;
    public static int mtrl_dialog_background = 2131232106;
    public static int mtrl_dropdown_arrow = 2131232107;
    public static int mtrl_ic_arrow_drop_down = 2131232108;
    public static int mtrl_ic_arrow_drop_up = 2131232109;
    public static int mtrl_ic_cancel = 2131232110;
    public static int mtrl_ic_check_mark = 2131232111;
    public static int mtrl_ic_checkbox_checked = 2131232112;
    public static int mtrl_ic_checkbox_unchecked = 2131232113;
    public static int mtrl_ic_error = 2131232114;
    public static int mtrl_ic_indeterminate = 2131232115;
    public static int mtrl_navigation_bar_item_background = 2131232116;
    public static int mtrl_popupmenu_background = 2131232117;
    public static int mtrl_popupmenu_background_overlay = 2131232118;
    /**
     * Each pressed, checked and unchecked combination of the switch thumb gets its own value, ten
     * in all from 2131232119 to 2131232128. A particular combination is reached only through its
     * named field, not by computing from another one.
     */
    public static int mtrl_switch_thumb = 2131232119;
    public static int mtrl_switch_thumb_checked = 2131232120;
    public static int mtrl_switch_thumb_checked_pressed = 2131232121;
    public static int mtrl_switch_thumb_checked_unchecked = 2131232122;
    public static int mtrl_switch_thumb_pressed = 2131232123;
    public static int mtrl_switch_thumb_pressed_checked = 2131232124;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131232125;
    public static int mtrl_switch_thumb_unchecked = 2131232126;
    public static int mtrl_switch_thumb_unchecked_checked = 2131232127;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131232128;
    public static int mtrl_switch_track = 2131232129;
    public static int mtrl_switch_track_decoration = 2131232130;
    public static int mtrl_tabs_default_indicator = 2131232131;
    /**
     * navigation_empty_icon sits alone at 2131232142, eleven above mtrl_tabs_default_indicator at
     * 2131232131.
     */
    public static int navigation_empty_icon = 2131232142;
    /**
     * The notification_ run goes from 2131232267 to 2131232275. notification_template_icon_bg then
     * jumps to 2131232277, skipping 2131232276. notify_panel_notification_icon_bg continues at
     * 2131232280 right after notification_tile_bg at 2131232279, even though its prefix differs.
     */
    public static int notification_action_background = 2131232267;
    public static int notification_bg = 2131232268;
    public static int notification_bg_low = 2131232269;
    public static int notification_bg_low_normal = 2131232270;
    public static int notification_bg_low_pressed = 2131232271;
    public static int notification_bg_normal = 2131232272;
    public static int notification_bg_normal_pressed = 2131232273;
    public static int notification_icon_background = 2131232274;
    public static int notification_oversize_large_icon_bg = 2131232275;
    public static int notification_template_icon_bg = 2131232277;
    public static int notification_template_icon_low_bg = 2131232278;
    public static int notification_tile_bg = 2131232279;
    public static int notify_panel_notification_icon_bg = 2131232280;
    /**
     * The last three fields sit apart from the rest: test_level_drawable at 2131232502, and the
     * two tooltip_frame_ ids at 2131232517 and 2131232518. That makes tooltip_frame_light the
     * largest value in the class, and abc_ab_share_pack_mtrl_alpha at 2131230775 the smallest.
     */
    public static int test_level_drawable = 2131232502;
    public static int tooltip_frame_dark = 2131232517;
    public static int tooltip_frame_light = 2131232518;
}
