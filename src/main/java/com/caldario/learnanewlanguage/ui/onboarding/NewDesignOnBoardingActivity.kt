/*
 * Runs a three-page onboarding slider over a foreground overlay, with an interstitial ad manager
 * supplied to the base activity. setupViews inflates the overlay and wires its buttons.
 * createPagesConfig builds the pages on one shared layout, and each page's bind callback sets its
 * text, alignment and Lottie animation. The base calls onPageSelected and onAdsPrepared to switch
 * the overlay between next, loading and go-to-app states.
 */
package com.caldario.learnanewlanguage.ui.onboarding

import slider.Slider
import slider.Slider.SliderScope
import slider.Page.PageScope

import app.res.LayoutResources
import app.res.RawResources
import app.res.StringResources

import app.ui.binding.LottieTextBinding as NewDesignOnBoardingPageBinding
import app.ui.binding.NewDesignOnBoardingForegroundBinding

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.caldario.learnanewlanguage.ui.main.MainActivity
import com.library.libraryapplovin.InterstitialAdManager

class NewDesignOnBoardingActivity :
        Hilt_NewDesignOnBoardingActivity<InterstitialAdManager>() {

    /**
     * Assigned in setupViews. onPageSelected and onAdsPrepared read it, so they must not run
     * before setupViews or they throw UninitializedPropertyAccessException.
     */
    private lateinit var foreground: NewDesignOnBoardingForegroundBinding

    override val placementName: Nothing?
        get() = null

    override fun setupViews() {
        val foreground = addContainerView(NewDesignOnBoardingForegroundBinding::inflate)
        // Go-to-app passes true to finishOnBoarding, whose handling lives in the base activity.
        foreground.goToApp.setOnClickListener(::onGoToAppClicked)
        foreground.nextButton.setOnClickListener(::onNextClicked)
        this.foreground = foreground
    }

    private fun onGoToAppClicked(view: View) {
        finishOnBoarding(true)
    }

    private fun onNextClicked(view: View) {
        // Advances one page with a smooth scroll. onPageSelected hides this button on the last
        // page.
        pager.setCurrentItem(pager.currentItem + 1, true)
    }


    override fun createPagesConfig(): Slider {
        return Slider.createFactoryWithShared {
            configureSlider()
        }
    }

    private fun SliderScope.configureSlider() {
        // All three pages share one layout and binding type and differ only in their bind and
        // sliding callbacks. Listing order sets page order.
        page(LayoutResources.new_design_on_boarding_page, NewDesignOnBoardingPageBinding::bind) {
            configureFirstPage()
        }
        page(LayoutResources.new_design_on_boarding_page, NewDesignOnBoardingPageBinding::bind) {
            configureSecondPage()
        }
        page(LayoutResources.new_design_on_boarding_page, NewDesignOnBoardingPageBinding::bind) {
            configureThirdPage()
        }
    }


    private fun PageScope<NewDesignOnBoardingPageBinding>.configureFirstPage(): Unit {
        onPageBind { bindFirstPage() }
        onPageSliding { onFirstPageSliding(it) }
    }

    private fun NewDesignOnBoardingPageBinding.bindFirstPage() {
        // The pages alternate their layout: the first and third use bias 1 with START text, and
        // the second uses bias 0 with END text.
        textContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = 1f }
        title.setGravity(Gravity.START)
        desc.setGravity(Gravity.START)
        title.setText(StringResources.new_design_on_boarding_title1)
        desc.setText(StringResources.new_design_on_boarding_desc1)
        // Clears update listeners left by an earlier bind on this binding, such as the third
        // page's hold listener, before the new animation is loaded.
        lottie.removeAllUpdateListeners()
        lottie.setAnimation(RawResources.new_design_on_boarding_1)
    }

    private fun NewDesignOnBoardingPageBinding.onFirstPageSliding(offset: Float) {
        // Playback starts only when the reported offset is exactly 0f, so in-between slide
        // positions do not trigger it.
        if (offset == 0f) lottie.playAnimation()
    }


    private fun PageScope<NewDesignOnBoardingPageBinding>.configureSecondPage(): Unit {
        onPageBind { bindSecondPage() }
        onPageSliding { onSecondPageSliding(it) }
    }

    private fun NewDesignOnBoardingPageBinding.bindSecondPage() {
        textContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = 0f }
        title.setGravity(Gravity.END)
        desc.setGravity(Gravity.END)
        title.setText(StringResources.new_design_on_boarding_title2)
        desc.setText(StringResources.new_design_on_boarding_desc2)
        lottie.removeAllUpdateListeners()
        lottie.setAnimation(RawResources.new_design_on_boarding_2)
    }

    private fun NewDesignOnBoardingPageBinding.onSecondPageSliding(offset: Float) {
        if (offset == 0f) lottie.playAnimation()
    }


    private fun PageScope<NewDesignOnBoardingPageBinding>.configureThirdPage(): Unit {
        onPageBind { bindThirdPage() }
        onPageSliding { onThirdPageSliding(it) }
    }

    private fun NewDesignOnBoardingPageBinding.bindThirdPage() {
        textContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { horizontalBias = 1f }
        title.setGravity(Gravity.START)
        desc.setGravity(Gravity.START)
        title.setText(StringResources.new_design_on_boarding_title3)
        desc.setText(StringResources.new_design_on_boarding_desc3)
        lottie.removeAllUpdateListeners()
        lottie.setAnimation(RawResources.new_design_on_boarding_3)
        // Only the third page adds an update listener. The other binds clear any leftover listener
        // without adding one.
        lottie.addAnimatorUpdateListener {
            onThirdPageAnimationUpdate(it)
        }
    }

    // Holds the animation at 95% progress instead of letting it reach the end.
    private fun NewDesignOnBoardingPageBinding.onThirdPageAnimationUpdate(animator: ValueAnimator) {
        // This is the animation's progress value. Pausing happens on the first update above 0.95,
        // so the view may briefly show a frame past that point.
        val value = animator.animatedValue as Float
        if (value > 0.95) {
            lottie.pauseAnimation()
            // getFrameForProgress scales 0.95 across the composition's frame range, so a 0 to 300
            // range gives 285. The fixed fallback applies only when no composition is loaded.
            lottie.frame = lottie.composition?.getFrameForProgress(0.95f)?.toInt() ?: 297
        }
    }

    private fun NewDesignOnBoardingPageBinding.onThirdPageSliding(offset: Float) {
        if (offset == 0f) lottie.playAnimation()
    }


    override fun createAdManager(): InterstitialAdManager {
        // The ad manager gets a fixed string identifier and is handed to the base activity.
        return InterstitialAdManager("app_lovin_interstitial_id")
    }

    override fun getMainActivityClass(): Class<*> {
        return MainActivity::class.java
    }


    /**
     * For the last page with ads not ready, the go-to container and loading are shown, while next
     * and go-to-app are hidden until onAdsPrepared runs.
     */
    override fun onPageSelected(index: Int, isLastPage: Boolean, adManagerReady: Boolean) {
        foreground.goToContainer.isVisible = isLastPage
        foreground.nextButton.isVisible = !isLastPage
        foreground.goToApp.isVisible = adManagerReady
        foreground.loading.isVisible = !adManagerReady
    }

    /**
     * Runs once the ads are ready. It replaces the loading state with the go-to-app button.
     */
    override fun onAdsPrepared() {
        foreground.loading.isVisible = false
        foreground.goToApp.isVisible = true
    }
}
