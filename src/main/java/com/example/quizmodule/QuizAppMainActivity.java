package com.example.quizmodule;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import app.core.NetworkChecker;
import app.network.RetrofitClient;
import app.quiz.QuizViewModel;
import com.helper.ads.library.core.utils.AdManager;
import com.helper.ads.library.core.utils.ConfigKeys;
import databinding.ActivityQuizAppMainBinding;
import databinding.QuizMainBinding;

/**
 * Base of the quiz module's activity: the intent's config keys, project and endpoint, the view
 * binding, the quiz view model and the nav controller.
 */
public abstract class QuizAppMainActivity extends AppCompatActivity {
    private QuizMainBinding binding;
    private QuizViewModel viewModel;
    private NavController navController;
    @Nullable
    private ConfigKeys configKeys;
    @Nullable
    private String endPointId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        configKeys = getIntent().getParcelableExtra("configKeys");
        endPointId = getIntent().getStringExtra("endPointId");
        RetrofitClient.INSTANCE.setProjectId(getIntent().getStringExtra("projectId"));
        super.onCreate(savedInstanceState);
    }

    public QuizMainBinding getBinding() {
        return binding;
    }

    public void setBinding(QuizMainBinding binding) {
        this.binding = binding;
    }

    /** The app bar of the activity's layout: back button, toolbar title and content. */
    public ActivityQuizAppMainBinding mainBinding() {
        return binding.appBarMain;
    }

    public QuizViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(QuizViewModel.class);
        }
        return viewModel;
    }

    public AdManager getAdManager() {
        return AdManager.Companion.getInstance();
    }

    @Nullable
    public String getEndPointId() {
        return endPointId;
    }

    @Nullable
    public ConfigKeys getConfigKeys() {
        return configKeys;
    }

    @Nullable
    public ConfigKeys configKeys() {
        return configKeys;
    }

    /** Keeps the nav host's controller; the toolbar shows each destination's label. */
    public void setNavController(NavController navController) {
        this.navController = navController;
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (showsTitle() && destination.getLabel() != null) {
                mainBinding().toolbar.toolbarTitle.setText(destination.getLabel());
            }
        });
    }

    public NavController getNavController() {
        return navController;
    }

    public boolean showsTitle() {
        return true;
    }

    /** The quiz is played online: its pictures and sounds come from the content server. */
    public boolean canShowQuiz(Context context) {
        return NetworkChecker.INSTANCE.isNetworkAvailable(context);
    }
}
