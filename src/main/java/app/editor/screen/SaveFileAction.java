/*
 * Runs one of four no-argument actions chosen by caseIndex, using three untyped fields whose types
 * depend on the case. Case 0 passes an HsvColor's current color to a callback and then runs an
 * action. Case 1 may show an interstitial ad. Case 2 either sets a flag or navigates to the
 * paywall screen. Any other index passes the current file-name state to a callback and then runs
 * the action.
 */
package app.editor.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.settings.TimeDialogs;

import com.beldator.txteditor.core.presentation.navigation.AppScreens;
import com.beldator.txteditor.editor_feature.presentation.editor.EditorViewModel;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.editor.ui.InterstitialAdAction;

import ads.AdManager;

import remoteconfig.RemoteConfigKey;

import kotlin.ranges.RangesKt;


import kotlin.Unit;

public final class SaveFileAction implements Function0<Unit> {
    // Selects which action invoke runs; the three-argument constructor always uses 3.
    public final int caseIndex;
    public final Object callback;
    public final Object action;
    public final Object state;

    /**
     * Builds the file-name case: the callback receives the String held in the state, and the
     * action runs after it.
     */
    public SaveFileAction(Function1 function1, Function0 function0, MutableState mutableState) {
        caseIndex = 3;
        this.callback = function1;
        action = function0;
        state = mutableState;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Object action = this.action;
        Object callback = this.callback;
        Object state = this.state;
        switch (this.caseIndex) {
            case 0:
                Object color = ((HsvColor) state).color.getValue();
                ((Function1) callback).invoke(color);
                ((Function0) action).invoke();
                return unit;
            case 1:
                // No ad is requested while the State stored in action reads true.
                if (!((Boolean) ((State) action).getValue()).booleanValue()) {
                    final EditorViewModel viewModel = (EditorViewModel) state;
                    viewModel.getClass();
                    RemoteConfigKey key = RemoteConfigKey.SAVE_FILE_AD_CHANCE;
                    // In this case state holds the EditorViewModel and callback holds the
                    // AdManager.
                    long remoteSaveFileChance = viewModel.remoteConfigManager.getLong(key);
                    // The long is cast to int before clamping to 0..100. For example, 250 becomes
                    // 100 and -3 becomes 0.
                    final int clamp = RangesKt.coerceIn((int) remoteSaveFileChance, 0, 100);
                    ((AdManager) callback).showInterstitial(clamp, new InterstitialAdAction((AdManager) callback, 0), new InterstitialAdAction((AdManager) callback, 1));
                }
                return unit;
            case 2:
                // When state reads true, only the action's MutableState is set to TRUE. Otherwise
                // the app navigates to AppScreens.Paywall with no options or extras.
                if (((Boolean) ((State) state).getValue()).booleanValue()) {
                    ((MutableState) action).setValue(Boolean.TRUE);
                } else {
                    ((NavController) callback).navigate(AppScreens.Paywall.INSTANCE, (NavOptions) null, (Navigator.Extras) null);
                }
                return unit;
            default:
                List docItems = TimeDialogs.docItems;
                // The name is read before the callback runs, and the action runs only after the
                // callback returns.
                String fileName = (String) ((MutableState) state).getValue();
                ((Function1) callback).invoke(fileName);
                ((Function0) action).invoke();
                return unit;
        }
    }

    /**
     * Parameters arrive as callback, state, action, which differs from the field order. Indices 0
     * to 2 select the special cases and any other index the file-name case.
     */
    public SaveFileAction(Object callback, Object state, Object action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.state = state;
        this.action = action;
    }
}
