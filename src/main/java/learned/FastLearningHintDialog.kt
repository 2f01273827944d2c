/*
 * Shows a hint dialog whose image, text and buttons depend on whether mode equals SUCCES. In that
 * mode the main button reports false and the second button reports true through popBackStack
 * before cancelling, while the close icon only dismisses. In any other mode the close icon is
 * hidden, one button shows, and clicking it only cancels.
 */
package learned

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.res.DrawableIds
import app.res.StringResources
import app.resource.ids.StringIds
import app.ui.binding.FastLearningHintBinding

class FastLearningHintDialog(
    private val mode: Int,
    context: Context,
    private val popBackStack : (flag: Boolean) -> Unit = {}
) : Dialog(context) {

    companion object{
        const val SUCCES = 1
    }

    // In SUCCES mode this tells the caller false before cancelling. In other modes it only
    // cancels.
    private fun onNegativeClick(view: View) {
        if (mode == SUCCES) popBackStack.invoke(false)
        this.cancel()
    }

    // Dismisses without calling popBackStack, so the caller gets no flag when the close icon is
    // used.
    private fun onClose(view: View) {
        this.dismiss()
    }

    private fun onPositiveClick(view: View) {
        if (mode == SUCCES) popBackStack.invoke(true)
        this.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FastLearningHintBinding.inflate(layoutInflater)

        // The close icon is visible only in SUCCES mode, and the else branch also clears its
        // listener.
        binding.close.visibility = if (mode == SUCCES) View.VISIBLE else View.GONE

        if (mode == SUCCES) {
            binding.image.setImageResource(DrawableIds.ic_learned)
            binding.text.setText(StringResources.fast_lerning_hint_dialog_text_succes)

            binding.button.setText(StringResources.lets_start)
            binding.button2.visibility = View.GONE
            binding.button2.setText(StringResources.home)

            binding.close.setOnClickListener { onClose(it) }
        } else {
            binding.image.setImageResource(DrawableIds.ic_unlearned)
            binding.text.setText(StringResources.fast_lerning_hint_dialog_text)

            binding.button.setText(StringIds.ok)
            binding.button2.visibility = View.GONE

            binding.close.setOnClickListener(null)
        }


        // Both listeners are set after the branch, so both modes share the same handlers, and each
        // handler checks mode itself.
        binding.button.setOnClickListener { onNegativeClick(it) }
        binding.button2.setOnClickListener { onPositiveClick(it) }

        this.setContentView(binding.root)
    }
}
