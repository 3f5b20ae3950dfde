/*
 * Shows two stacked provider cards, each holding a ProfileDetailsView panel, and animates which
 * card takes two thirds of the view's height. A tap on the Pk card, setupView and
 * setPreviousStateWithProfile each set currentProviderIsPokupon first and then run
 * animateSwitchToPk or animateSwitchToSd, which grow one container, shrink the other and
 * cross-fade the two "go to" labels in a single AnimatorSet. switchInProgress is set before a
 * switch and cleared only inside the delayed callbacks of setProfileData or setupView.
 * switchProviderListener must be assigned before any switch that notifies, because it is read only
 * when such an animation ends.
 */
package ua.drabetor.app.ui.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ua.drabetor.app.R
import ua.drabetor.app.databinding.ViewProfileHeaderBinding
import ua.drabetor.app.model.User
import ua.drabetor.app.ui.fragment.MainFragmentClickListener

/**
 * The two-argument constructor is the one the framework calls when this view is inflated from an
 * XML layout.
 */
class ProfileHeaderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * True means the Pk card is selected; it is changed before an animation starts, so during a
     * switch it already holds the target state.
     */
    var currentProviderIsPokupon = true
    val viewBinding: ViewProfileHeaderBinding
    /**
     * Blocks the Pk tap handler from starting a second, overlapping animation set while a switch
     * or a delayed profile update is still pending.
     */
    var switchInProgress = false
    /**
     * Being lateinit, reading it before assignment throws; it is read only when an animation that
     * was started with needNotify true ends.
     */
    lateinit var switchProviderListener: ISwitchProvider

    init {
        // Inflated with attachToRoot false and added on the next line, so the layout root becomes
        // a child of this FrameLayout.
        viewBinding =
            ViewProfileHeaderBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_profile_header, this, false))
        this.addView(viewBinding.root)

        (viewBinding.profileDetailViewPk as ProfileDetailsView).setNoRegInfoText(context.getString(R.string.for_purchase_on_pokupon_authorize))
        (viewBinding.profileDetailViewSd as ProfileDetailsView).setNoRegInfoText(context.getString(R.string.for_purchase_on_drabetor_authorize))
        // Tapping the other provider's card switches to it.
        (viewBinding.rlSdContainer as View).setOnClickListener(MainFragmentClickListener(this))
        (viewBinding.rlPkContainer as View).setOnClickListener {
            // Taps are ignored when the Pk card is already selected or a switch is running.
            if (!currentProviderIsPokupon && !switchInProgress) {
                currentProviderIsPokupon = true
                switchInProgress = true
                (viewBinding.profileDetailViewPk as View).visibility = View.INVISIBLE
                (viewBinding.profileDetailViewSd as View).visibility = View.INVISIBLE
                (viewBinding.progressPk as View).visibility = View.VISIBLE
                // Both panels stay hidden and the spinner stays shown until setupView makes them
                // visible again; needNotify is true so the listener learns of the change.
                animateSwitchToPk(true)
            }
        }

    }

    /**
     * Targets come from the current height with integer division first: height 900 gives 600 for
     * the Pk container and 300 for the Sd one, while height 100 gives 66 and 33.
     */
    fun animateSwitchToPk(needNotify: Boolean) {
    ///Этот объект помогает анимировать анимацию по порядку, или вместе или вобщем целится анимации.
        val animatorSet = AnimatorSet()
        // All four animators start together; heights run 300 ms and fades 400 ms, so the set ends
        // after the fades.
        animatorSet.play(changeHeight(viewBinding.rlPkContainer as View, (height / 3 * 2)))
                // На этом моменте я указал анимировать странницу по высоте.
                .with(changeHeight(viewBinding.rlSdContainer as View, height / 3))
                .with(changeTransparencyAnimator(viewBinding.txtGoToSd as View, 0f))
                // Эта же анимация отвечает за прозрачность анимируемой страницы
                .with(changeTransparencyAnimator(viewBinding.txtGoToPk as View, 1f))
        // Обработчик анимации
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (needNotify) {
                    // Reports the first provider's base address.
                    switchProviderListener.switchProviderTo("https://api.shop-one.example/")
                }
            }
        })
        //после задания всех параметров, запускаем анимацию
        animatorSet.start()
    }

    /**
     * Same as animateSwitchToPk with the two cards' roles swapped, so the Sd card gets two thirds.
     */
    fun animateSwitchToSd(needNotify: Boolean) {
        val animatorSet = AnimatorSet()
        animatorSet.play(changeHeight(viewBinding.rlSdContainer as View, (height / 3 * 2)))
                .with(changeHeight(viewBinding.rlPkContainer as View, height / 3))
                .with(changeTransparencyAnimator(viewBinding.txtGoToSd as View, 1f))
                .with(changeTransparencyAnimator(viewBinding.txtGoToPk as View, 0f))
        ///Слушатель на анимацию
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationCancel(animation)
                if (needNotify) {
                    // Reports the second provider's base address.
                    switchProviderListener.switchProviderTo("https://api.shop-two.example/")
                }
            }
        })
        //Запускаем анимацию
        animatorSet.start()
    }

    /**
     * Starts from the view's current laid-out height and writes layoutParams.height on every
     * frame, with requestLayout so the parent measures again.
     */
    fun changeHeight(viewTarget: View, targetHeight: Int): ValueAnimator {
        val anim: ValueAnimator = ValueAnimator.ofInt(viewTarget.height, targetHeight)
        anim.duration = 300
        anim.addUpdateListener { valueAnimator ->
            viewTarget.layoutParams.height = valueAnimator.animatedValue as Int
            viewTarget.requestLayout()
        }
        return anim
    }

    fun changeTransparencyAnimator(viewTarget: View, viewTransparency: Float): ObjectAnimator {
        // Fades from the view's present alpha to the given value through the alpha property
        // setter.
        val anim: ObjectAnimator = ObjectAnimator.ofFloat(viewTarget, "alpha", viewTransparency)
        anim.duration = 400
        return anim
    }

    /**
     * One listener serves both panels.
     */
    fun setOnClickListenerAuth(onClickListenerAuth: View.OnClickListener) {
        (viewBinding.profileDetailViewPk as ProfileDetailsView).setOnClickListenerAuth(onClickListenerAuth)
        (viewBinding.profileDetailViewSd as ProfileDetailsView).setOnClickListenerAuth(onClickListenerAuth)
    }

    fun setOnClickListenerDeals(onClickListenerBonuses: View.OnClickListener) {
        (viewBinding.profileDetailViewPk as ProfileDetailsView).setOnClickListenerDeals(onClickListenerBonuses)
        (viewBinding.profileDetailViewSd as ProfileDetailsView).setOnClickListenerDeals(onClickListenerBonuses)
    }

    /**
     * Moves to whichever card is not selected, without notifying, and flips the flag first so
     * setProfileData fills the newly selected panel.
     */
    fun setPreviousStateWithProfile(userProfile: User) {
        switchInProgress = true
        (viewBinding.progressSd as View).visibility = View.INVISIBLE
        (viewBinding.progressPk as View).visibility = View.INVISIBLE
        if (currentProviderIsPokupon) {
            currentProviderIsPokupon = false
            animateSwitchToSd(false)
        } else {
            currentProviderIsPokupon = true
            animateSwitchToPk(false)
        }
        setProfileData(userProfile)
    }

    /**
     * The 600 ms delay is longer than the 400 ms switch animation, so the profile appears after
     * the cards settle and only then is switchInProgress cleared.
     */
    fun setProfileData(userProfile: User) {
        if (currentProviderIsPokupon) {
            postDelayed({
                (viewBinding.profileDetailViewPk as ProfileDetailsView).setProfile(userProfile)
                switchInProgress = false
            }, 600)
        } else {
            postDelayed({
                (viewBinding.profileDetailViewSd as ProfileDetailsView).setProfile(userProfile)
                switchInProgress = false
            }, 600)
        }
    }

    /**
     * Any provider string other than the first provider's address selects the Sd card.
     */
    fun setupView(provider: String, user: User?) {
        postDelayed({
            if (provider == "https://api.shop-one.example/") {
                currentProviderIsPokupon = true
                animateSwitchToPk(false)
            } else {
                currentProviderIsPokupon = false
                animateSwitchToSd(false)
            }
            // The panels come back from a card switch; a null user gets the sign-in offer on the
            // provider's panel.
            (viewBinding.profileDetailViewPk as View).visibility = View.VISIBLE
            (viewBinding.profileDetailViewSd as View).visibility = View.VISIBLE
            (viewBinding.progressPk as View).visibility = View.INVISIBLE
            (viewBinding.progressSd as View).visibility = View.INVISIBLE
            if (user != null) {
                setProfileData(user)
            } else {
                ((if (currentProviderIsPokupon) viewBinding.profileDetailViewPk else viewBinding.profileDetailViewSd) as ProfileDetailsView).setProfile(null)
                switchInProgress = false
            }
        }, 100);
    }

    /**
     * Implemented by the owner of this view to react when the user changes provider.
     */
    interface ISwitchProvider {
        fun switchProviderTo(url: String?)
    }
}
