/*
 * Shows modal alert dialogs in Jetpack Compose, built from either a general alert model or an
 * action-required auth state. Both entry points turn their input into a DialogContent and pass it
 * to AlertDialogWrapper. The wrapper keeps a remembered showing flag, maps the Cancelable mode to
 * back-press and outside-tap dismissal, and lays out the title, body, up to three buttons and an
 * optional link. Each button is drawn by ActionButton, which picks its colors from the button
 * style and hands clicks to ButtonClickListener. The link is drawn by LinkText, which opens its
 * URL through the platform URI handler.
 */
package app.alert

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.dialog.DialogLink
import app.auth.AuthDisplayState
import app.theme.AppColors

/**
 * The model's Boolean becomes one of two extremes: CANCELABLE_ANYWHERE or CANCELABLE_NOTHING. The
 * isCancelable parameter is separate from it and only sets whether the wrapper shows the dialog at
 * first. The link is always null here, and a null onCancel on the model makes cancelling a no-op.
 */
@Composable
fun AlertDialog(alertDialog: AlertDialogModel.Alert, isCancelable: Boolean = true) {
    val alert = DialogContent(
        title = alertDialog.title,
        body = alertDialog.body,
        isCancelable = if (alertDialog.isCancelable)
            AlertDialogModel.Cancelable.CANCELABLE_ANYWHERE
        else AlertDialogModel.Cancelable.CANCELABLE_NOTHING,
        button1 = alertDialog.button1,
        button2 = alertDialog.button2,
        button3 = alertDialog.button3,
        link = null,
        onCancel = {
            alertDialog.onCancel?.invoke()
        }
    )
    AlertDialogWrapper(alert, isCancelable)
}

/**
 * CANCELABLE_INTERNAL allows dismissal by back press but not by tapping outside. Cancelling
 * finishes the hosting Activity. If the composition context is not itself an Activity, the safe
 * cast yields null and cancelling does nothing.
 */
@Composable
fun ActionRequiredDialog(actionRequired: AuthDisplayState.ActionRequired, isCancelable: Boolean = true) {
    val context = LocalContext.current
    val activity = context as? Activity
    val cancel: () -> Unit = {
        activity?.finish()
    }
    val alert = DialogContent(
        title = actionRequired.title,
        body = actionRequired.subtitle,
        isCancelable = AlertDialogModel.Cancelable.CANCELABLE_INTERNAL,
        button1 = actionRequired.positiveButton,
        button2 = actionRequired.negativeButton,
        button3 = null,
        onCancel = cancel,
        link = actionRequired.link
    )
    AlertDialogWrapper(alert, isCancelable)
}

@Composable
fun AlertDialogWrapper(alert: DialogContent, isCancelable: Boolean) {
    // Whether the dialog is currently shown; starts out as isCancelable
    val showing = remember { mutableStateOf(isCancelable) }
    // If showing starts false, the dialog never appears, because nothing here ever sets it to
    // true. Since it is remembered, a later change to the isCancelable argument does not reset it.
    if (showing.value) {
        // The mode maps to two flags: INTERNAL gives back press only, EXTERNAL gives outside tap
        // only, ANYWHERE gives both, and NOTHING gives neither.
        val dismissOnBack = alert.isCancelable == AlertDialogModel.Cancelable.CANCELABLE_INTERNAL ||
                alert.isCancelable == AlertDialogModel.Cancelable.CANCELABLE_ANYWHERE
        val dismissOnClickOutside = alert.isCancelable == AlertDialogModel.Cancelable.CANCELABLE_EXTERNAL ||
                alert.isCancelable == AlertDialogModel.Cancelable.CANCELABLE_ANYWHERE
        // The lambda is keyed on alert and showing, so a new DialogContent gets a dismiss handler
        // that calls its own onCancel.
        val onDismiss = remember(alert, showing) {
            {
                // This second check also blocks dismissal under NOTHING if a dismiss request
                // arrives by some other route. Button clicks never change showing, so only this
                // path hides the dialog.
                if (alert.isCancelable != AlertDialogModel.Cancelable.CANCELABLE_NOTHING) {
                    // onCancel runs before the dialog leaves the composition, so the callback
                    // still sees it open.
                    alert.onCancel()
                    showing.value = false
                }
            }
        }
        // Only the buttons slot is used, so the title, body, buttons and link are all drawn inside
        // it as one column.
        androidx.compose.material.AlertDialog(
            onDismissRequest = onDismiss,
            buttons = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(start = 25.dp, end = 25.dp)
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(30.dp))

                        alert.title?.let { title ->
                            Text(
                                text = title,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = AppColors.TitleText,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold
                                ),
                            )
                        }

                        // This 5dp gap stays even when the title is null.
                        Spacer(modifier = Modifier.height(5.dp))

                        Text(
                            text = alert.body,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = AppColors.BodyText,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            ),
                        )

                        // The 20dp gap and the button block appear only when at least one button
                        // exists.
                        if (alert.button1 != null || alert.button2 != null || alert.button3 != null) {
                            Spacer(modifier = Modifier.height(20.dp))

                            // hasButton puts a 10dp gap only between buttons that are actually
                            // present. For example, with only button2 and button3 the layout is
                            // 20dp, button2, 10dp, button3.
                            var hasButton = false

                            alert.button1?.let {
                                ActionButton(button = it)
                                hasButton = true
                            }

                            alert.button2?.let { button ->
                                if (hasButton) {
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                                ActionButton(button = button)
                                hasButton = true
                            }

                            alert.button3?.let { button ->
                                if (hasButton) {
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                                // hasButton is not updated after the last button because nothing
                                // below reads it.
                                ActionButton(button = button)
                            }
                        }

                        // The link gets its 15dp gap only when buttons sit above it; otherwise it
                        // follows the body directly.
                        alert.link?.let { linkInfo ->
                            if (alert.button1 != null || alert.button2 != null || alert.button3 != null) {
                                Spacer(modifier = Modifier.height(15.dp))
                            }

                            LinkText(linkInfo)
                        }

                        // This fixed bottom margin keeps the last element off the dialog edge
                        // whether that element is a button, the link or the body.
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
            },
            modifier = Modifier.wrapContentHeight(),
            shape = RoundedCornerShape(10),
            properties = DialogProperties(
                dismissOnBackPress = dismissOnBack,
                dismissOnClickOutside = dismissOnClickOutside
            )
        )
    }
}

@Composable
fun ActionButton(button: DialogButton) {
    val context = LocalContext.current
    // The when covers all three styles, and each one uses the theme background as content color,
    // so only the fill color changes.
    val colors = when (button.style) {
        DialogButton.ButtonStyle.PrimaryStyle -> ButtonDefaults.buttonColors(
            backgroundColor = AppColors.ButtonPrimary,
            contentColor = MaterialTheme.colors.background
        )
        DialogButton.ButtonStyle.SecondaryStyle -> ButtonDefaults.buttonColors(
            backgroundColor = AppColors.ButtonSecondary,
            contentColor = MaterialTheme.colors.background
        )
        DialogButton.ButtonStyle.TextStyle -> ButtonDefaults.buttonColors(
            backgroundColor = AppColors.BodyText,
            contentColor = MaterialTheme.colors.background
        )
    }
    Box {
        // The ButtonClickListener built from the button and context is passed straight in as the
        // click handler.
        Button(
            onClick = ButtonClickListener(button, context),
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            shape = RoundedCornerShape(13),
            colors = colors,
            contentPadding = PaddingValues(top = 0.dp, bottom = 0.dp),
        ) {
            Text(text = button.actionTitle)
        }
    }
}

@Composable
fun LinkText(link: DialogLink) {
    val uriHandler = LocalUriHandler.current
    val linkString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = AppColors.Link,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(link.text)
        }
        // After the append, length equals link.text.length, so the annotation covers the whole
        // string from 0. For example, text "Help" gives the range 0 to 4.
        addStringAnnotation(
            tag = "URL",
            annotation = link.url,
            start = length - link.text.length,
            end = length
        )
    }
    ClickableText(
        text = linkString,
        modifier = Modifier.wrapContentSize(),
        onClick = { uriHandler.openUri(link.url) },
    )
}
