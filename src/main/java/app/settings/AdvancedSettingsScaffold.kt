package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.beldator.txteditor.settings.presentation.advanced.AdvancedSettingsViewModel
import java.util.Locale

@Composable
fun AdvancedSettingsScaffold(
    viewModel: AdvancedSettingsViewModel,
    navigator: NavController,
    theme: Any?,
    languageState: MutableState<Locale?>,
    isLoadingState: MutableState<Boolean>
) {
    // Applies the Scaffold's inner padding so the content stays clear of any insets the Scaffold
    // reserves. The theme, language and loading state holders are not used.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            AdvancedSettingsContent(
                model = viewModel,
                navController = navigator
            )
        }
    }
}
