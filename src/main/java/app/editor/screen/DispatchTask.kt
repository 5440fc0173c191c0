/*
 * Packs a target, an integer selector and an argument so that one no-argument callable can later
 * run one of five deferred actions. invoke casts target and argument back to the types each kind
 * expects: kind 0 applies a function to an enum, 1 launches a history job, 2 stores the editor
 * mode setting, 3 switches the app locale and then runs a callback, and any other kind drives a
 * frame-reading loop. The two secondary constructors fix the kind at 2 or 4 and put the view model
 * or reader into target.
 */
package app.editor.screen

import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import app.editor.actions.AddHistoryUriJob
import app.extras.Connection
import app.extras.ErrorCode
import app.extras.FrameReader
import app.mode.EditorMode
import app.extras.closeQuietly
import app.settings.image.Setting as ImageSettingKey
import app.settings.image.Setting.LanguageSetting as LocaleSetting
import com.beldator.txteditor.editor_feature.presentation.editor.HistoryViewModel
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several small deferred actions, selected by [kind].
 */
class DispatchTask(private val target: Any?, private val kind: Int, private val argument: Any?) : () -> Unit {

    /**
     * The view model goes into target and the mode into argument, matching the casts in branch 2.
     */
    constructor(option: EditorMode, viewModel: AdvancedSettingsViewModel) : this(viewModel, 2, option)

    constructor(connection: Connection, reader: FrameReader) : this(reader, 4, connection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // A kind paired with the wrong types fails here with a ClassCastException when
            // invoked, not when constructed; the same holds for every branch.
            0 -> (target as (Enum<*>) -> Unit).invoke(argument as Enum<*>)

            1 -> {
                val viewModel = target as HistoryViewModel
                val uri = argument as Uri
                // The job runs on Dispatchers.IO inside viewModelScope, so invoke returns at once
                // and the job is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AddHistoryUriJob(viewModel, uri, null))
            }

            2 -> {
                val option = argument as EditorMode
                (target as AdvancedSettingsViewModel).updateSetting(ImageSettingKey.MODE, option)
            }

            3 -> {
                val locale = (target as LocaleSetting).locale
                // The locale list is replaced by a single locale from the setting before the
                // callback below runs.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
                (argument as () -> Unit).invoke()
            }

            else -> {
                val connection = argument as Connection
                val reader = target as FrameReader
                // Both codes start as INTERNAL_ERROR, so a throwable that is not an IOException
                // still reaches close in finally with that code.
                var connectionErrorCode = ErrorCode.INTERNAL_ERROR
                var streamErrorCode = ErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    reader.readConnectionPreface(this)
                    // Read frames until the stream ends
                    while (reader.nextFrame(false, this)) {
                    }
                    // Reaching here means nextFrame returned false after the preface: a clean end
                    // closes the connection with NO_ERROR and its streams with CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    // An IOException from the preface or any frame is kept and reported as
                    // PROTOCOL_ERROR for both connection and streams.
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs on every path: the connection is closed with whichever codes were set,
                    // then the reader.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    reader.closeQuietly()
                }
            }
        }
    }

}
