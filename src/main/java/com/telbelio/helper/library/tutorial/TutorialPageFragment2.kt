/*
 * Shows one question page of a tutorial pager: six option buttons that switch between selected and
 * unselected, up to three next buttons that advance the pager, and a small native ad slot.
 * onViewCreated reads the page position from the arguments and fills the icon, title and option
 * labels from the host activity's page config. It then styles the page from remote config codes,
 * which are 1-based indexes into parallel lists of drawables and colors. The selected background,
 * confirm icon and text color it picks go into fields that toggleButtonSelection reads on later
 * clicks. The native ad is requested when the view is created, and again each time the shared
 * pager comes to rest on this fragment's position.
 */
package com.telbelio.helper.library.tutorial

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core.AndroidUtils
import app.core.RemoteConfig as RemoteConfigHelper
import resource.DimenRes
import app.resource.ids.DrawableRes
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import kotlin.math.roundToInt

/**
 * One click listener serves all nine buttons, and onClick tells them apart by view id.
 */
class TutorialPageFragment2 : Fragment(), View.OnClickListener {
    /**
     * Option buttons stay null until onViewCreated looks them up, and they keep their old view
     * references after onDestroyView.
     */
    private var pageButton1: Button? = null
    private var pageButton2: Button? = null
    private var pageButton3: Button? = null
    private var pageButton4: Button? = null
    private var pageButton5: Button? = null
    private var pageButton6: Button? = null
    private var nextButton: Button? = null
    private var nextCenterButton: Button? = null
    private var nextTopButton: Button? = null
    /**
     * Raw pixel text size of the first option button as inflated, read before setButtonLabel can
     * change it.
     */
    private var savedTextSize: Float? = null
    /**
     * Holds the activity's pager, not a view of this fragment, so it outlives this fragment's
     * view. Reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * Null until onViewCreated copies it from the arguments. The page callback does nothing while
     * it is null.
     */
    private var position: Int? = null

    /**
     * The four style fields below start as defaults. onViewCreated replaces them when the
     * background design code is in range, and toggleButtonSelection uses them to paint a selected
     * button.
     */
    private var selectedBackgroundRes: Int = DrawableRes.telbelio_lar_bg_selected_blue // default mavi
    private var unselectedBackgroundRes: Int = DrawableRes.telbelio_lar_bg_unselected
    private var confirmIconRes: Int = DrawableRes.telbelio_lar_ic_confirm // default ikon
    private var textColorHex: String = "#FFFFFF"


    /**
     * Stores the page index in the arguments Bundle so that a fragment recreated by the system
     * through its no-argument constructor still knows its page.
     */
    companion object FACTORY {
        fun newInstance(position: Int): TutorialPageFragment2 {
            val fragment = TutorialPageFragment2()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    // Loads the native ad once the pager has settled on this page.
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // Copies the mutable field to a local so the null check smart-casts for the
                // comparison below.
                val pos = position
                if (pos != null) {
                    // Every page fragment whose view is alive has a callback on the same pager, so
                    // each idle event reaches all of them. Only the fragment whose position equals
                    // currentItem goes on to load.
                    val currentItem = viewPager.currentItem
                    if (pos == currentItem) {
                        // After onDestroyView the view is null, so a late callback returns here.
                        val view = getView() ?: return
                        val nativeSmallLayout = view.findViewById<LinearLayout>(ViewIds.native_small_layout)

                        val activity = getActivity() ?: return
                        if (!AndroidUtils.isActivityAlive(activity)) return

                        // Only TutorialActivityTelbeLio supplies a native ad config. Under any
                        // other host, or with no config for this position, the load is skipped.
                        val tutorialActivity = activity as? TutorialActivityTelbeLio ?: return
                        val nativeConfig = tutorialActivity.getNativeAdForPosition(pos) ?: return
                        val (nativeAd, nativeTutorial) = nativeConfig
                        // The trailing lambda sets the ad's look: flat corners, 11 text for title
                        // and body, and the host's text and background colors.
                        nativeAd.loadNative(tutorialActivity, nativeSmallLayout, nativeTutorial, "tutorial_native_enabled") {
                            setCornerRadius(0F)
                            setTitleTextSize(11F)
                            setBodyTextSize(11F)

                            val color = AndroidUtils.parseColorOrNull("tutorial_native_action_button_color")
                            // When parseColorOrNull yields no color, the action button gets the
                            // themed drawable from loadBackgroundDrawable. That drawable is itself
                            // null when both codes are out of range.
                            if (color == null) {
                                setActionButtonBackground(loadBackgroundDrawable())
                            } else {
                                setActionButtonColor(color)
                            }

                            setTextColor(tutorialActivity.getNativeTextColor())
                            setBackgroundColor(tutorialActivity.getNativeBackgroundColor())
                        }

                        // Converts the config height from dp to pixels. For example, 120 dp at
                        // density 2.0 becomes 240 px.
                        val layoutParams = nativeSmallLayout.layoutParams
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            nativeTutorial.getHeight().toFloat(),
                            resources.displayMetrics
                        ).roundToInt()
                        // Assigning layoutParams back requests a new layout. Changing the height
                        // field alone would not.
                        nativeSmallLayout.layoutParams = layoutParams
                    }
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }
    }

    // Falls back to the background design code when no next-button background code is set.
    private fun loadBackgroundDrawable(): Drawable? {
        // Same order as the other 16-entry style lists, so code 1 maps to black and code 16 to
        // navypurple.
        val drawables = listOf(
            DrawableRes.telbelio_lar_btn_black,
            DrawableRes.telbelio_lar_btn_blue,
            DrawableRes.telbelio_lar_btn_brown,
            DrawableRes.telbelio_lar_btn_green,
            DrawableRes.telbelio_lar_btn_grey,
            DrawableRes.telbelio_lar_btn_orange,
            DrawableRes.telbelio_lar_btn_pink,
            DrawableRes.telbelio_lar_btn_purple,
            DrawableRes.telbelio_lar_btn_red,
            DrawableRes.telbelio_lar_btn_turquoise,
            DrawableRes.telbelio_lar_btn_yellow,
            DrawableRes.telbelio_lar_btn_lightblue,
            DrawableRes.telbelio_lar_btn_lightgreen,
            DrawableRes.telbelio_lar_btn_navyblue,
            DrawableRes.telbelio_lar_btn_navybrown,
            DrawableRes.telbelio_lar_btn_navypurple
        )
        // A nonzero next-button background code wins over the design code. For example, next code
        // 0 with design code 3 gives index 2 (brown), while next code 5 gives index 4 (grey)
        // whatever the design code is.
        val index = RemoteConfigHelper.getLong("tutorial_btn_next_background_code").takeIf { it != 0L}?.minus(1) ?: RemoteConfigHelper.getLong("tutorial_background_design_code").minus(1)
        // A code outside 1..16 yields no drawable rather than an index outside the list.
        return if (index in 0L until drawables.size) {
            ResourcesCompat.getDrawable(resources, drawables[index.toInt()], null)
        } else null
    }

    /**
     * The tag records the state. A button with no tag yet, as after onViewCreated, counts as
     * unselected, so its first click selects it.
     */
    private fun toggleButtonSelection(button: Button?) {
        if (button?.tag == "selected") {
            // Deselecting restores the not-confirmed icon, the unselected background and grey
            // text, but it keeps the padding and the null tint set when the button was selected.
            button.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), DrawableRes.telbelio_lar_ic_notconfirm), null, null, null
            )
            button.setBackgroundResource(unselectedBackgroundRes)
            button.setTextColor(Color.parseColor("#727272"))
            button.tag = "unselected"
        } else {
            val padding_drawable = resources.getDimensionPixelSize(DimenRes.padding_drawable)
            val padding_start = resources.getDimensionPixelSize(DimenRes.padding_start)
            val padding_end = resources.getDimensionPixelSize(DimenRes.padding_end)

            // Padding and drawable padding keep the confirm icon spaced from the label. The tint
            // is cleared so the selected background drawable shows in its own colors.
            button?.setPaddingRelative(padding_start, 0, padding_end, 0)
            button?.setCompoundDrawablePadding(padding_drawable)
            button?.backgroundTintList = null

            val confirmIcon = ContextCompat.getDrawable(requireContext(), confirmIconRes)
            button?.setCompoundDrawablesWithIntrinsicBounds(confirmIcon, null, null, null)

            button?.setBackgroundResource(selectedBackgroundRes)
            button?.setTextColor(Color.parseColor(textColorHex))

            button?.tag = "selected"
        }
    }

    private fun setButtonLabel(button: Button?, label: String) {
        button?.setText(label)
        // Labels longer than 12 characters drop to 10 sp, and others use 14 sp. For example, a
        // 13-character label gets 10 sp and an 8-character label gets 14 sp.
        if (label.length > 12) {
            button?.setTextSize(10F)
        } else {
            button?.setTextSize(14F)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id

        when (id) {
            pageButton1?.id -> toggleButtonSelection(pageButton1)
            pageButton2?.id -> toggleButtonSelection(pageButton2)
            pageButton3?.id -> toggleButtonSelection(pageButton3)
            pageButton4?.id -> toggleButtonSelection(pageButton4)
            pageButton5?.id -> toggleButtonSelection(pageButton5)
            pageButton6?.id -> toggleButtonSelection(pageButton6)
            // All three next buttons do the same thing: smooth-scroll to the following page.
            nextButton?.id,
            nextCenterButton?.id,
            nextTopButton?.id -> {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.telbelio_fragment_tutor_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager belongs to the activity and survives this view. Without unregistering, every
        // recreation of the view would add another callback that holds this fragment.
        viewPager.unregisterOnPageChangeCallback(this.pageChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to page 0.
        val position = arguments?.getInt("position", 0) ?: 0
        this.position = position
        // Requires the host activity's layout to contain the view_pager view.
        viewPager = requireActivity().findViewById(ViewIds.view_pager)
        viewPager.registerOnPageChangeCallback(this.pageChangeListener)

        pageButton1 = view.findViewById(ViewIds.btn_tutorial_page_1_1)
        pageButton2 = view.findViewById(ViewIds.btn_tutorial_page_1_2)
        pageButton3 = view.findViewById(ViewIds.btn_tutorial_page_1_3)
        pageButton4 = view.findViewById(ViewIds.btn_tutorial_page_1_4)
        pageButton5 = view.findViewById(ViewIds.btn_tutorial_page_1_5)
        pageButton6 = view.findViewById(ViewIds.btn_tutorial_page_1_6)
        nextButton = view.findViewById(ViewIds.btn_next)
        nextCenterButton = view.findViewById(ViewIds.btn_next_center)
        nextTopButton = view.findViewById(ViewIds.btn_next_top)

        val imgTutorialIcon = view.findViewById<ImageView>(ViewIds.img_tutorial_1_icon)
        val txtTutorialTitle = view.findViewById<TextView>(ViewIds.txt_tutorial_page_1_title)
        savedTextSize = pageButton1?.textSize

        // The hard cast requires the host to be TutorialActivityTelbeLio, or it throws
        // ClassCastException. Every part of the page config below is applied only when frame is
        // non-null.
        val frame = (requireActivity() as TutorialActivityTelbeLio).getTutorialConfig().getPages().get(position)

        frame?.let {
            imgTutorialIcon.setImageResource(it.getIconRes())
        }

        frame?.let {
            val title = it.getTitle()
            if (title != null)
                txtTutorialTitle.setText(title)
        }

        // A null option text leaves that button's label as the layout has it.
        frame?.let {
            val text = it.getOption1()
            if (text != null)
                setButtonLabel(pageButton1, text)
        }

        frame?.let {
            val text = it.getOption2()
            if (text != null)
                setButtonLabel(pageButton2, text)
        }

        frame?.let {
            val text = it.getOption3()
            if (text != null)
                setButtonLabel(pageButton3, text)
        }

        frame?.let {
            val text = it.getOption4()
            if (text != null)
                setButtonLabel(pageButton4, text)
        }

        frame?.let {
            val text = it.getOption5()
            if (text != null)
                setButtonLabel(pageButton5, text)
        }

        frame?.let {
            val text = it.getOption6()
            if (text != null)
                setButtonLabel(pageButton6, text)
        }

        pageButton1?.setOnClickListener(this)
        pageButton2?.setOnClickListener(this)
        pageButton3?.setOnClickListener(this)
        pageButton4?.setOnClickListener(this)
        pageButton5?.setOnClickListener(this)
        pageButton6?.setOnClickListener(this)

        nextButton?.setOnClickListener(this)
        nextCenterButton?.setOnClickListener(this)
        nextTopButton?.setOnClickListener(this)

        // Runs before the location check, so a "top" or "center" location hides the bottom next
        // button even when next_button_enabled showed it.
        if (RemoteConfigHelper.getBoolean("next_button_enabled")) {
            nextButton?.visibility = View.VISIBLE
        }
        val nativeLocation = RemoteConfigHelper.getString("native_tutorial_location")
        if (nativeLocation == "top") {
            nextTopButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.GONE
        } else if (nativeLocation == "center") {
            nextCenterButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.GONE
        }

        // Both codes are 1-based. For example, design code 2 gives index 1, which picks the blue
        // drawables and text color "#148EC3". Code 0 gives -1, which fails every getOrNull,
        // getOrElse and indices check below, so the defaults and the layout stay as they are.
        val nextButtonTextColorCode = RemoteConfigHelper.getLong("tutorial_next_button_text_color_code").toInt() - 1
        val backgroundDesignCode = RemoteConfigHelper.getLong("tutorial_background_design_code").toInt() - 1


        val confirmIconList = listOf(
            DrawableRes.telbelio_lar_ic_confirm_black,
            DrawableRes.telbelio_lar_ic_confirm_blue,
            DrawableRes.telbelio_lar_ic_confirm_brown,
            DrawableRes.telbelio_lar_ic_confirm_green,
            DrawableRes.telbelio_lar_ic_confirm_grey,
            DrawableRes.telbelio_lar_ic_confirm_orange,
            DrawableRes.telbelio_lar_ic_confirm_pink,
            DrawableRes.telbelio_lar_ic_confirm_purple,
            DrawableRes.telbelio_lar_ic_confirm_red,
            DrawableRes.telbelio_lar_ic_confirm_turquoise,
            DrawableRes.telbelio_lar_ic_confirm_yellow,
            DrawableRes.telbelio_lar_ic_confirm_lightblue,
            DrawableRes.telbelio_lar_ic_confirm_lightgreen,
            DrawableRes.telbelio_lar_ic_confirm_navyblue,
            DrawableRes.telbelio_lar_ic_confirm_navybrown,
            DrawableRes.telbelio_lar_ic_confirm_navypurple
        )

        // Holds 17 entries against 16 in the drawable lists. Design code 17 therefore sets the
        // status bar and text color to "#FFFFFF" but changes no drawables.
        val textColorList = listOf(
            "#2B2B2B",
            "#148EC3",
            "#862B0D",
            "#14C38E",
            "#606C75",
            "#F29727",
            "#FBA1B7",
            "#6F61C0",
            "#ED4D6A",
            "#56ABD3",
            "#E7B10A",
            "#599AA1",
            "#7A9D54",
            "#1D5B79",
            "#4A403A",
            "#461959",
            "#FFFFFF"
        )

        // Passes the color string picked by the design index to the host's status bar setter. This
        // runs only when the index is 0..16.
        textColorList.getOrNull(backgroundDesignCode)?.let { (getActivity() as TutorialActivityTelbeLio).setStatusBarColor2(it) }

        val backgroundTopDrawableList = listOf(
            DrawableRes.telbelio_lar_bg_top_black,
            DrawableRes.telbelio_lar_bg_top_blue,
            DrawableRes.telbelio_lar_bg_top_brown,
            DrawableRes.telbelio_lar_bg_top_green,
            DrawableRes.telbelio_lar_bg_top_grey,
            DrawableRes.telbelio_lar_bg_top_orange,
            DrawableRes.telbelio_lar_bg_top_pink,
            DrawableRes.telbelio_lar_bg_top_purple,
            DrawableRes.telbelio_lar_bg_top_red,
            DrawableRes.telbelio_lar_bg_top_turquoise,
            DrawableRes.telbelio_lar_bg_top_yellow,
            DrawableRes.telbelio_lar_bg_top_lightblue,
            DrawableRes.telbelio_lar_bg_top_lightgreen,
            DrawableRes.telbelio_lar_bg_top_navyblue,
            DrawableRes.telbelio_lar_bg_top_navybrown,
            DrawableRes.telbelio_lar_bg_top_navypurple
        )

        val selectedBackgroundDrawableList = listOf(
            DrawableRes.telbelio_lar_bg_selected_black,
            DrawableRes.telbelio_lar_bg_selected_blue,
            DrawableRes.telbelio_lar_bg_selected_brown,
            DrawableRes.telbelio_lar_bg_selected_green,
            DrawableRes.telbelio_lar_bg_selected_grey,
            DrawableRes.telbelio_lar_bg_selected_orange,
            DrawableRes.telbelio_lar_bg_selected_pink,
            DrawableRes.telbelio_lar_bg_selected_purple,
            DrawableRes.telbelio_lar_bg_selected_red,
            DrawableRes.telbelio_lar_bg_selected_turquoise,
            DrawableRes.telbelio_lar_bg_selected_yellow,
            DrawableRes.telbelio_lar_bg_selected_lightblue,
            DrawableRes.telbelio_lar_bg_selected_lightgreen,
            DrawableRes.telbelio_lar_bg_selected_navyblue,
            DrawableRes.telbelio_lar_bg_selected_navybrown,
            DrawableRes.telbelio_lar_bg_selected_navypurple
        )

        val nextButtonBackgroundDrawableList = listOf(
            DrawableRes.telbelio_lar_btn_black,
            DrawableRes.telbelio_lar_btn_blue,
            DrawableRes.telbelio_lar_btn_brown,
            DrawableRes.telbelio_lar_btn_green,
            DrawableRes.telbelio_lar_btn_grey,
            DrawableRes.telbelio_lar_btn_orange,
            DrawableRes.telbelio_lar_btn_pink,
            DrawableRes.telbelio_lar_btn_purple,
            DrawableRes.telbelio_lar_btn_red,
            DrawableRes.telbelio_lar_btn_turquoise,
            DrawableRes.telbelio_lar_btn_yellow,
            DrawableRes.telbelio_lar_btn_lightblue,
            DrawableRes.telbelio_lar_btn_lightgreen,
            DrawableRes.telbelio_lar_btn_navyblue,
            DrawableRes.telbelio_lar_btn_navybrown,
            DrawableRes.telbelio_lar_btn_navypurple
        )

        // Stored for toggleButtonSelection, so later selections use the chosen design. An
        // out-of-range code keeps the current field values.
        selectedBackgroundRes = selectedBackgroundDrawableList.getOrElse(backgroundDesignCode) { selectedBackgroundRes }
        confirmIconRes = confirmIconList.getOrElse(backgroundDesignCode) { confirmIconRes }
        textColorHex = textColorList.getOrElse(backgroundDesignCode) { textColorHex }

        // Same view id as txtTutorialTitle, so this colors the title already filled in above.
        val txtTutorialTitle2 = view.findViewById<TextView>(ViewIds.txt_tutorial_page_1_title)
        textColorList.getOrNull(backgroundDesignCode)?.let { txtTutorialTitle2.setTextColor(Color.parseColor(it)) }

        if (backgroundDesignCode in backgroundTopDrawableList.indices) {
            val bgImageView = view.findViewById<ImageView>(ViewIds.img_tutorial_page_1_bg)
            bgImageView.setImageResource(backgroundTopDrawableList[backgroundDesignCode])
        }
        // With a valid design code, every option button starts with the not-confirmed icon,
        // matching the look toggleButtonSelection gives a deselected button.
        if (backgroundDesignCode in selectedBackgroundDrawableList.indices) {
            val buttons = listOf(pageButton1, pageButton2, pageButton3, pageButton4, pageButton5, pageButton6)
            for (button in buttons) {
                val notConfirmIcon = ContextCompat.getDrawable(requireContext(), DrawableRes.telbelio_lar_ic_notconfirm)
                button?.setCompoundDrawablesWithIntrinsicBounds(notConfirmIcon, null, null, null)
            }
        }

        if (backgroundDesignCode in nextButtonBackgroundDrawableList.indices) {
            val nextButtons = listOf(nextButton, nextCenterButton, nextTopButton)
            for (button in nextButtons) {
                button?.setBackgroundResource(nextButtonBackgroundDrawableList[backgroundDesignCode])
                // The text color comes from its own code and does not follow the design code. An
                // out-of-range code, 0 for example, falls back to the last entry, "#FFFFFF".
                button?.setTextColor(Color.parseColor(textColorList.getOrElse(nextButtonTextColorCode) { textColorList.last() }))
            }
        }

        // Requests the ad right away on view creation, with the same guards and setup the page
        // callback uses when the pager settles.
        val nativeSmallLayout = view.findViewById<LinearLayout>(ViewIds.native_small_layout)
        val activity = getActivity() ?: return
        if(AndroidUtils.isActivityAlive(activity).not()) return
        val tutorialActivity = activity as? TutorialActivityTelbeLio ?: return
        // Cannot be null here, because it was set from the arguments above. The elvis return only
        // satisfies the nullable type.
        val pagePosition = this.position ?: return
        val nativeConfig = tutorialActivity.getNativeAdForPosition(pagePosition) ?: return
        val (nativeAd, nativeTutorial) = nativeConfig
        nativeAd.loadNative(tutorialActivity, nativeSmallLayout, nativeTutorial, "tutorial_native_enabled") {
            setCornerRadius(0F)
            setTitleTextSize(11F)
            setBodyTextSize(11F)

            val color = AndroidUtils.parseColorOrNull("tutorial_native_action_button_color")
            if (color == null) {
                setActionButtonBackground(loadBackgroundDrawable())
            } else {
                setActionButtonColor(color)
            }

            setTextColor(tutorialActivity.getNativeTextColor())
            setBackgroundColor(tutorialActivity.getNativeBackgroundColor())
        }

        // Sizes the ad container from the config height in dp, converted to pixels the same way
        // the page callback does it.
        val layoutParams = nativeSmallLayout.layoutParams
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            nativeTutorial.getHeight().toFloat(),
            resources.displayMetrics
        ).roundToInt()
        nativeSmallLayout.layoutParams = layoutParams
    }
}
