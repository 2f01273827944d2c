package share

import android.content.Context
import android.content.Intent
import app.res.StringResources

/** Opens the system share sheet with a line about the app and its store link. */
fun shareApp(context: Context, packageName: String) {
    val text = context.getString(StringResources.share_desc_text) +
        " https://play.google.com/store/apps/details?id=$packageName"
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(
        Intent.createChooser(send, context.getString(StringResources.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
