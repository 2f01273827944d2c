/*
 * Gives each name in the list a fixed int value that other code reads through the class name, for
 * example IdResources.next_button. The class has no methods, so it stores no other state and needs
 * no order of calls. Each value is larger than the one above it, so no two fields share a value.
 * The order follows the names sorted character by character, and the gaps between neighbouring
 * values vary. Because the fields are not final, they are plain static variables. An assignment
 * made anywhere is seen by every later reader, and switch case labels cannot use them.
 */
package app.res;

/**
 * Being abstract, the class cannot be instantiated with new, so these fields are reached only
 * statically. They are set once, when the class is first loaded.
 */
public abstract class IdResources {

    /**
     * Each action_ name joins two names that also appear as their own fields further down. For
     * example, action_homeFragment_to_settingsFragment pairs with homeFragment (2131362411) and
     * settingsFragment (2131363185). The three values differ, so code comparing against one of
     * them will not match the other two.
     */
    public static int action_categoriesFragment_to_categoryDetailFragment = 2131361870;

    public static int action_categoriesFragment_to_countdownFragment = 2131361871;

    public static int action_categoriesFragment_to_learnedFragment = 2131361872;

    public static int action_categoriesFragment_to_learningFragment = 2131361873;

    public static int action_categoriesFragment_to_newDesignLearnedFragment = 2131361874;

    public static int action_categoriesFragment_to_settingsFragment = 2131361875;

    public static int action_categoryListFragment_to_categoriesFragment = 2131361876;

    public static int action_categoryListFragment_to_settingsFragment = 2131361877;

    /**
     * Neighbouring values are not always one apart.
     * action_categoryListFragment_to_settingsFragment is 2131361877 and action_container is
     * 2131361879, so 2131361878 belongs to no field here. Code should look a value up by name
     * rather than compute it from a neighbour by adding one.
     */
    public static int action_container = 2131361879;

    public static int action_countdownFragment_to_fastRepeatingFragment = 2131361881;

    public static int action_global_languageBottomSheet = 2131361883;

    public static int action_homeFragment_to_categoriesFragment = 2131361884;

    public static int action_homeFragment_to_categoryListFragment = 2131361885;

    public static int action_homeFragment_to_nativeLanguageFragment = 2131361886;

    public static int action_homeFragment_to_settingsFragment = 2131361887;

    public static int action_learnedFragment_to_countdownFragment = 2131361889;

    public static int action_learningFragment_to_noConnectionSheet = 2131361890;

    public static int action_newDesignLearnedFragment_to_countdownFragment = 2131361897;

    /**
     * The ad_ fields run from 2131361911 to 2131361923, with 2131361912 to 2131361916 and
     * 2131361921 unused in this class.
     */
    public static int ad_container = 2131361911;

    public static int ad_headline = 2131361917;

    public static int ad_icon = 2131361918;

    public static int ad_image = 2131361919;

    public static int ad_layout = 2131361920;

    public static int ad_marker = 2131361922;

    public static int ad_options = 2131361923;

    public static int add_language = 2131361935;

    public static int back = 2131362020;

    public static int backspace = 2131362025;

    public static int barrier = 2131362033;

    public static int before_btn = 2131362035;

    public static int before_dialog = 2131362036;

    public static int bg_image = 2131362040;

    public static int big_image = 2131362042;

    public static int block = 2131362043;

    public static int body = 2131362046;

    public static int bottom = 2131362049;

    public static int bottom_left = 2131362051;

    public static int bottom_right = 2131362052;

    public static int btn = 2131362062;

    public static int btn_continue = 2131362066;

    public static int btn_download = 2131362070;

    public static int button = 2131362105;

    public static int button2 = 2131362106;

    /**
     * Sorting is by character code, so categoriesFragment (2131362128) comes before
     * categoryDetailFragment (2131362129), because i sorts before y.
     */
    public static int categoriesFragment = 2131362128;

    public static int categoryDetailFragment = 2131362129;

    public static int categoryListFragment = 2131362130;

    /**
     * Uppercase letters sort before the underscore. That is why categoryListFragment (2131362130)
     * comes just above category_image (2131362131), and not after category_name.
     */
    public static int category_image = 2131362131;

    public static int category_learned = 2131362132;

    public static int category_name = 2131362133;

    public static int check = 2131362142;

    public static int choices = 2131362147;

    public static int classic_repeat = 2131362150;

    public static int close = 2131362155;

    public static int common_words = 2131362171;

    public static int completed = 2131362173;

    public static int completed_btn = 2131362175;

    public static int completed_dialog = 2131362177;

    public static int consent_btn = 2131362189;

    public static int container = 2131362192;

    public static int countdownFragment = 2131362215;

    public static int counter = 2131362216;

    public static int delete = 2131362235;

    public static int desc = 2131362238;

    public static int desc_2 = 2131362239;

    public static int details = 2131362247;

    public static int difficult = 2131362249;

    public static int divider = 2131362259;

    public static int done = 2131362261;

    public static int download_btn = 2131362268;

    public static int drawer = 2131362280;

    /**
     * A shorter name sorts before any longer name that starts with it. drawer is 2131362280 and
     * drawerIcon is 2131362281, directly after it.
     */
    public static int drawerIcon = 2131362281;

    public static int et_word = 2131362308;

    public static int exit = 2131362309;

    public static int fastRepeatingFragment = 2131362321;

    public static int fast_repeat = 2131362323;

    public static int flagMid = 2131362346;

    public static int flagNative = 2131362347;

    public static int flagTarget = 2131362348;

    public static int flash_card = 2131362350;

    public static int go_to_app = 2131362377;

    public static int go_to_container = 2131362378;

    public static int guide = 2131362387;

    public static int header = 2131362391;

    public static int helper_ad_icon = 2131362399;

    public static int hint = 2131362403;

    public static int hint2 = 2131362404;

    public static int hint_container = 2131362405;

    public static int hint_img = 2131362406;

    public static int hint_remaining = 2131362407;

    public static int hint_text = 2131362408;

    public static int home = 2131362409;

    /**
     * home is 2131362409 and homeFragment is 2131362411. The value between them belongs to no
     * field in this class, even though the two names sort next to each other.
     */
    public static int homeFragment = 2131362411;

    public static int icon = 2131362470;

    public static int image = 2131362477;

    public static int imageView = 2131362478;

    public static int items = 2131362545;

    public static int keyboard_container = 2131362563;

    public static int keyword = 2131362564;

    public static int know = 2131362565;

    /**
     * l1, l2 and l3 take the consecutive values 2131362566 to 2131362568, right after know at
     * 2131362565.
     */
    public static int l1 = 2131362566;

    public static int l2 = 2131362567;

    public static int l3 = 2131362568;

    public static int lang_flag = 2131362570;

    public static int lang_select = 2131362571;

    public static int languageBottomSheet = 2131362572;

    public static int language_manager = 2131362574;

    public static int language_native = 2131362575;

    public static int languages = 2131362584;

    public static int lats_practice = 2131362585;

    public static int learned = 2131362597;

    public static int learnedFragment = 2131362598;

    public static int learningFragment = 2131362599;

    public static int licences_btn = 2131362612;

    public static int listening_practice = 2131362625;

    public static int loading = 2131362641;

    public static int loading_container = 2131362642;

    public static int lottie = 2131362644;

    public static int main_nav_host = 2131362650;

    /**
     * The largest gap in the class is here. main_nav_host is 2131362650 and media_container is
     * 2131362865, so 215 values in between belong to no field here.
     */
    public static int media_container = 2131362865;

    /**
     * The eight menu_ fields take the consecutive values 2131362867 to 2131362874 with no gap.
     */
    public static int menu_common_words = 2131362867;

    public static int menu_flash_cards = 2131362868;

    public static int menu_listening_practice = 2131362869;

    public static int menu_phrasal_words = 2131362870;

    public static int menu_quiz = 2131362871;

    public static int menu_rate = 2131362872;

    public static int menu_reading = 2131362873;

    public static int menu_share = 2131362874;

    public static int name = 2131362914;

    public static int nativeLanguageFragment = 2131362915;

    public static int native_ad_full = 2131362916;

    public static int native_container = 2131362920;

    public static int nav_app = 2131362926;

    public static int nav_view = 2131362932;

    public static int newDesignLearnedFragment = 2131362952;

    public static int next = 2131362953;

    public static int next_button = 2131362954;

    public static int no = 2131362957;

    public static int noConnectionSheet = 2131362958;

    public static int notification_btn = 2131362973;

    public static int options = 2131363001;

    public static int page_indicator = 2131363010;

    public static int phrasal_words = 2131363025;

    public static int progress = 2131363053;

    public static int quiz = 2131363064;

    public static int rate_btn = 2131363090;

    public static int reading = 2131363094;

    public static int save = 2131363140;

    public static int search = 2131363157;

    public static int selected_native_lang = 2131363181;

    public static int settings = 2131363184;

    public static int settingsFragment = 2131363185;

    public static int share_btn = 2131363187;

    public static int skip = 2131363201;

    public static int soft_keyboard_container = 2131363212;

    public static int space = 2131363215;

    public static int stage = 2131363238;

    public static int start = 2131363240;

    public static int stay = 2131363249;

    public static int targets = 2131363276;

    public static int text = 2131363285;

    public static int text_body = 2131363297;

    public static int text_container = 2131363298;

    public static int text_headline = 2131363299;

    public static int title = 2131363317;

    public static int toolbar = 2131363323;

    public static int tooltip_close = 2131363324;

    public static int top = 2131363325;

    public static int top_barrier = 2131363329;

    public static int top_container = 2131363330;

    public static int top_left = 2131363331;

    public static int top_right = 2131363332;

    public static int try_now = 2131363352;

    public static int txt_body = 2131363375;

    public static int txt_desc = 2131363380;

    public static int txt_title = 2131363394;

    public static int voice = 2131363428;

    public static int vp = 2131363431;

    public static int welcome = 2131363435;

    public static int word = 2131363441;

    public static int words = 2131363442;

    /**
     * yes holds the largest value in the class, 2131363456. A range check from 2131361870 up to it
     * covers every field here, but it also covers the many unused values in the gaps.
     */
    public static int yes = 2131363456;
}
