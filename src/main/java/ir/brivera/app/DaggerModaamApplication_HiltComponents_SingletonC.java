/*
 * Wires the app's dependency graph for Hilt: a root component that owns app-wide objects, plus
 * child components for retained activity state, activities, fragments, views, services and
 * ViewModels, each holding references to its ancestors. Control enters through builder(), which
 * needs an ApplicationContextModule and returns the root. From there, each component hands out
 * builders only for its own children, so a ViewModel component is always made under an
 * activity-retained one and a fragment component under an activity one. Every object is made
 * lazily by a SwitchingProvider whose integer id selects a switch case. Root providers are wrapped
 * in DoubleCheck, so each object is built once and shared by every descendant through its
 * singletonCImpl reference, while ViewModel providers build a new instance on every get().
 */
package ir.brivera.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ir.brivera.app.core.links.DeepLinks;
import ir.brivera.app.core.network.ApiCaller;
import ir.brivera.app.core.network.ApiMessages;
import ir.brivera.app.core.network.AuthInterceptor;
import ir.brivera.app.core.network.ErrorParser;
import ir.brivera.app.core.network.ModaamApi;
import ir.brivera.app.core.network.ServerClock;
import ir.brivera.app.core.session.AccountHints;
import ir.brivera.app.core.session.AuthEvents;
import ir.brivera.app.core.session.SessionManager;
import ir.brivera.app.core.session.TokenStore;
import ir.brivera.app.data.ModaamRepository;
import ir.brivera.app.di.AppModule_ApiFactory;
import ir.brivera.app.di.AppModule_ApiMessagesFactory;
import ir.brivera.app.di.AppModule_ApplicationScopeFactory;
import ir.brivera.app.di.AppModule_ErrorParserFactory;
import ir.brivera.app.di.AppModule_IoDispatcherFactory;
import ir.brivera.app.di.AppModule_JsonFactory;
import ir.brivera.app.di.AppModule_OkHttpClientFactory;
import ir.brivera.app.notifications.NotificationCheck;
import ir.brivera.app.notifications.NotificationPublisher;
import ir.brivera.app.ui.DeepLinkViewModel;
import ir.brivera.app.ui.DeepLinkViewModel_HiltModules;
import ir.brivera.app.ui.DeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.DeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.SessionViewModel;
import ir.brivera.app.ui.SessionViewModel_HiltModules;
import ir.brivera.app.ui.SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.announcements.AnnouncementsViewModel;
import ir.brivera.app.ui.announcements.AnnouncementsViewModel_HiltModules;
import ir.brivera.app.ui.announcements.AnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.announcements.AnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.cards.CardsViewModel;
import ir.brivera.app.ui.cards.CardsViewModel_HiltModules;
import ir.brivera.app.ui.cards.CardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.cards.CardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CampaignDetailViewModel;
import ir.brivera.app.ui.company.CampaignDetailViewModel_HiltModules;
import ir.brivera.app.ui.company.CampaignDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CampaignDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CampaignsViewModel;
import ir.brivera.app.ui.company.CampaignsViewModel_HiltModules;
import ir.brivera.app.ui.company.CampaignsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CampaignsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyCreditViewModel;
import ir.brivera.app.ui.company.CompanyCreditViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyCreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyCreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyDashboardViewModel;
import ir.brivera.app.ui.company.CompanyDashboardViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyDetailsViewModel;
import ir.brivera.app.ui.company.CompanyDetailsViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyLedgerViewModel;
import ir.brivera.app.ui.company.CompanyLedgerViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyLedgerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyLedgerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyOrdersViewModel;
import ir.brivera.app.ui.company.CompanyOrdersViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyRechargeViewModel;
import ir.brivera.app.ui.company.CompanyRechargeViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.CompanyWebViewModel;
import ir.brivera.app.ui.company.CompanyWebViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.CompanyWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.ContractsViewModel;
import ir.brivera.app.ui.company.ContractsViewModel_HiltModules;
import ir.brivera.app.ui.company.ContractsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.ContractsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.EmployeeChargeViewModel;
import ir.brivera.app.ui.company.EmployeeChargeViewModel_HiltModules;
import ir.brivera.app.ui.company.EmployeeChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.EmployeeChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.EmployeesViewModel;
import ir.brivera.app.ui.company.EmployeesViewModel_HiltModules;
import ir.brivera.app.ui.company.EmployeesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.EmployeesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.GroupChargeViewModel;
import ir.brivera.app.ui.company.GroupChargeViewModel_HiltModules;
import ir.brivera.app.ui.company.GroupChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.GroupChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.InvoiceDetailViewModel;
import ir.brivera.app.ui.company.InvoiceDetailViewModel_HiltModules;
import ir.brivera.app.ui.company.InvoiceDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.InvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.company.InvoicesViewModel;
import ir.brivera.app.ui.company.InvoicesViewModel_HiltModules;
import ir.brivera.app.ui.company.InvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.company.InvoicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.home.HomeViewModel;
import ir.brivera.app.ui.home.HomeViewModel_HiltModules;
import ir.brivera.app.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.orders.OrdersViewModel;
import ir.brivera.app.ui.orders.OrdersViewModel_HiltModules;
import ir.brivera.app.ui.orders.OrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.orders.OrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.profile.ProfileViewModel;
import ir.brivera.app.ui.profile.ProfileViewModel_HiltModules;
import ir.brivera.app.ui.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.recharge.RechargeViewModel;
import ir.brivera.app.ui.recharge.RechargeViewModel_HiltModules;
import ir.brivera.app.ui.recharge.RechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.recharge.RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.IngredientInvoiceViewModel;
import ir.brivera.app.ui.reseller.IngredientInvoiceViewModel_HiltModules;
import ir.brivera.app.ui.reseller.IngredientInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.IngredientInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.IngredientInvoicesViewModel;
import ir.brivera.app.ui.reseller.IngredientInvoicesViewModel_HiltModules;
import ir.brivera.app.ui.reseller.IngredientInvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.IngredientInvoicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.NewOrderViewModel;
import ir.brivera.app.ui.reseller.NewOrderViewModel_HiltModules;
import ir.brivera.app.ui.reseller.NewOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.NewOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.RefillViewModel;
import ir.brivera.app.ui.reseller.RefillViewModel_HiltModules;
import ir.brivera.app.ui.reseller.RefillViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.RefillViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.RefundViewModel;
import ir.brivera.app.ui.reseller.RefundViewModel_HiltModules;
import ir.brivera.app.ui.reseller.RefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.RefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.RefundsViewModel;
import ir.brivera.app.ui.reseller.RefundsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.RefundsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.RefundsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel;
import ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerCompaniesViewModel;
import ir.brivera.app.ui.reseller.ResellerCompaniesViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerCompaniesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerCompaniesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerDashboardViewModel;
import ir.brivera.app.ui.reseller.ResellerDashboardViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerOrderViewModel;
import ir.brivera.app.ui.reseller.ResellerOrderViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerOrdersViewModel;
import ir.brivera.app.ui.reseller.ResellerOrdersViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.ResellerOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.SalesReportViewModel;
import ir.brivera.app.ui.reseller.SalesReportViewModel_HiltModules;
import ir.brivera.app.ui.reseller.SalesReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.SalesReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.SettlementViewModel;
import ir.brivera.app.ui.reseller.SettlementViewModel_HiltModules;
import ir.brivera.app.ui.reseller.SettlementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.SettlementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.SettlementsViewModel;
import ir.brivera.app.ui.reseller.SettlementsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.SettlementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.SettlementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.StationTasksViewModel;
import ir.brivera.app.ui.reseller.StationTasksViewModel_HiltModules;
import ir.brivera.app.ui.reseller.StationTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.StationTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.StationViewModel;
import ir.brivera.app.ui.reseller.StationViewModel_HiltModules;
import ir.brivera.app.ui.reseller.StationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.StationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.reseller.StationsViewModel;
import ir.brivera.app.ui.reseller.StationsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.StationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.reseller.StationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.rfids.RfidsViewModel;
import ir.brivera.app.ui.rfids.RfidsViewModel_HiltModules;
import ir.brivera.app.ui.rfids.RfidsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.rfids.RfidsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.scan.ScanViewModel;
import ir.brivera.app.ui.scan.ScanViewModel_HiltModules;
import ir.brivera.app.ui.scan.ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.scan.ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.settings.SettingsViewModel;
import ir.brivera.app.ui.settings.SettingsViewModel_HiltModules;
import ir.brivera.app.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.signin.SignInViewModel;
import ir.brivera.app.ui.signin.SignInViewModel_HiltModules;
import ir.brivera.app.ui.signin.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.signin.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.theme.ThemeStore;
import ir.brivera.app.ui.wallet.ChargesViewModel;
import ir.brivera.app.ui.wallet.ChargesViewModel_HiltModules;
import ir.brivera.app.ui.wallet.ChargesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.wallet.ChargesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.ui.wallet.TransactionsViewModel;
import ir.brivera.app.ui.wallet.TransactionsViewModel_HiltModules;
import ir.brivera.app.ui.wallet.TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ir.brivera.app.ui.wallet.TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ir.brivera.app.widget.WidgetPublisher;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * Entry point of the graph. Every component class below is private and nested, so outside code
 * reaches them only through the SingletonC type returned by Builder.build() and the builder
 * interfaces each component exposes.
 */
public final class DaggerModaamApplication_HiltComponents_SingletonC {
  /**
   * Private and empty, so the outer class is never instantiated and serves only to hold builder()
   * and the nested component types.
   */
  private DaggerModaamApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Each build() creates a separate root with its own
   * providers, so two roots never share their ThemeStore, SessionManager, ModaamRepository or any
   * other object.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only required input. It supplies the application Context that providers read lazily for
     * ThemeStore, TokenStore, AccountHints, ApiMessages, WidgetPublisher, NotificationPublisher
     * and NotificationCheck. It stays null until the setter runs.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on a null module, so the failure surfaces at this
      // call rather than later, when a provider first asks for the context. Calling the setter
      // twice keeps the second module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ModaamApplication_HiltComponents.SingletonC build() {
      // If the setter was never called, checkBuilderRequirement throws IllegalStateException
      // naming ApplicationContextModule, so no root exists without a context source. The
      // SingletonCImpl constructor only creates provider wrappers, and no object in the graph is
      // built until something calls get().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the child of the root that sits above activity and ViewModel components. It is created
   * fresh by SingletonCImpl.retainedComponentBuilder(), so each builder is bound to exactly one
   * root through singletonCImpl.
   */
  private static final class ActivityRetainedCBuilder implements ModaamApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required before build(). A null argument makes the setter throw NullPointerException, and
     * leaving it unset makes build() throw IllegalStateException. The holder is then passed to the
     * ActivityRetainedCImpl constructor.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() makes a new retained component with its own DoubleCheck-wrapped lifecycle
      // provider, so two builds from one builder yield two separate lifecycles.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created only by ActivityRetainedCImpl.activityComponentBuilder(), which passes both the root
   * and the retained component. Every activity component built here therefore shares that root's
   * objects and that retained component's ViewModel wiring.
   */
  private static final class ActivityCBuilder implements ModaamApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called. A null argument throws NullPointerException in the setter,
     * and a missing value throws IllegalStateException in build().
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new ActivityCImpl gets both ancestor references, which is how its injection and
      // factory methods later reach root providers. MainActivity receives its fields later,
      // through injectMainActivity, not at this point.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Obtained from ActivityCImpl.fragmentComponentBuilder(). It carries three ancestor references
   * so the fragment component can delegate ViewModel factory lookups to its activity and pass all
   * of them on to views built under it.
   */
  private static final class FragmentCBuilder implements ModaamApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null with NullPointerException. build() then refuses to proceed until a Fragment
      // has been supplied.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Reached only from FragmentCImpl.viewWithFragmentComponentBuilder(). A view built this way
   * therefore always sits under a specific fragment, activity, retained component and root, and
   * all four references are forwarded to the component.
   */
  private static final class ViewWithFragmentCBuilder implements ModaamApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.ViewWithFragmentC build() {
      // Same two-stage check as the other builders: null is rejected in view(), and a never-set
      // view is rejected here with IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Unlike ViewWithFragmentCBuilder, this builder takes no fragment reference. It comes from
   * ActivityCImpl.viewComponentBuilder() and builds view components that hang directly under an
   * activity.
   */
  private static final class ViewCBuilder implements ModaamApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build(). Instances come from
   * ActivityCImpl.getViewModelComponentBuilder() or are handed to Hilt's InternalFactoryFactory in
   * getHiltInternalFactoryFactory. Either way, the builder is tied to one root and one retained
   * component.
   */
  private static final class ViewModelCBuilder implements ModaamApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle set here becomes ViewModelCImpl.savedStateHandle. That same object is passed to
     * each ViewModel in that component whose constructor takes a SavedStateHandle, such as
     * CampaignDetailViewModel, SignInViewModel or StationViewModel.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build(). It is forwarded to the initialize methods of ViewModelCImpl together
     * with the handle.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.ViewModelC build() {
      // The checks run in this order, so a builder missing both values reports the
      // SavedStateHandle first and never reaches the lifecycle check.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * A child of the root only. A service component gets no activity or retained references, so it
   * can reach app-wide objects but none of the ViewModel wiring.
   */
  private static final class ServiceCBuilder implements ModaamApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ModaamApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds links to all four ancestors and declares no injection or provider methods of its own.
   * Anything a view under a fragment needs must come from those ancestors.
   */
  private static final class ViewWithFragmentCImpl extends ModaamApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference in the same shape as every other component, so code inside can pass this
     * component by field name the same way it passes ancestors.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment. Beyond its ancestor links, it only answers ViewModel factory
   * requests and creates builders for its views.
   */
  private static final class FragmentCImpl extends ModaamApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component. A fragment's ViewModels are therefore resolved
     * against the same 46-entry key set and built under the same root and retained component as
     * its activity's ViewModels.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a new builder. fragmentCImpl is this component's self-reference, so every
      // view component built through it is a child of this exact fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view attached directly to an activity. It stores its three ancestors and adds
   * no members of its own.
   */
  private static final class ViewCImpl extends ModaamApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity. It injects MainActivity and produces the ViewModel key set and
   * factory wiring that both the activity and its fragments use.
   */
  private static final class ActivityCImpl extends ModaamApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Forwards to injectMainActivity2, which sets the only injected field shown for
      // MainActivity: its DeepLinks.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on every call. It pairs the key set from
      // getViewModelKeys() with a fresh ViewModelCBuilder bound to this activity's root and
      // retained component. No ViewModel component exists until that builder's setters and build()
      // are called.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // LazyClassKeyMap wraps a map keyed by class-name strings, the lazyClassKeyName constants,
      // so callers can still look entries up by Class. The whole map is rebuilt on each call.
      return LazyClassKeyMap.of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder every time, with no state carried between calls. Callers must set
      // savedStateHandle and viewModelLifecycle before build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Pulls DeepLinks from the root's DoubleCheck provider. Every MainActivity instance and every
     * DeepLinkViewModel (case 13 of the ViewModel SwitchingProvider) therefore get the same
     * DeepLinks object for the life of the root. The returned instance is ignored by
     * injectMainActivity.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectDeepLinks(instance, singletonCImpl.deepLinksProvider.get());
      return instance;
    }

    /**
     * Lists the 46 ViewModel classes this activity may request, and newMapBuilder(46) presizes the
     * map to that count. Each value comes from that class's KeyModule.provide(). Adding a
     * ViewModel means a put here, a put in
     * hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder, a provider field, an
     * assignment in initialize or initialize2, and a case in SwitchingProvider.get(), all with the
     * same id.
     */
    Map keySetMapOfClassOfObjectAndBooleanBuilder() {
      return MapBuilder.newMapBuilder(46).put(AnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnnouncementsViewModel_HiltModules.KeyModule.provide()).put(CampaignDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CampaignDetailViewModel_HiltModules.KeyModule.provide()).put(CampaignsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CampaignsViewModel_HiltModules.KeyModule.provide()).put(CardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardsViewModel_HiltModules.KeyModule.provide()).put(ChargesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChargesViewModel_HiltModules.KeyModule.provide()).put(CompanyCreditViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyCreditViewModel_HiltModules.KeyModule.provide()).put(CompanyDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyDashboardViewModel_HiltModules.KeyModule.provide()).put(CompanyDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyDetailsViewModel_HiltModules.KeyModule.provide()).put(CompanyLedgerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyLedgerViewModel_HiltModules.KeyModule.provide()).put(CompanyOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyOrdersViewModel_HiltModules.KeyModule.provide()).put(CompanyRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyRechargeViewModel_HiltModules.KeyModule.provide()).put(CompanyWebViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompanyWebViewModel_HiltModules.KeyModule.provide()).put(ContractsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ContractsViewModel_HiltModules.KeyModule.provide()).put(DeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DeepLinkViewModel_HiltModules.KeyModule.provide()).put(EmployeeChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EmployeeChargeViewModel_HiltModules.KeyModule.provide()).put(EmployeesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EmployeesViewModel_HiltModules.KeyModule.provide()).put(GroupChargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GroupChargeViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(IngredientInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IngredientInvoiceViewModel_HiltModules.KeyModule.provide()).put(IngredientInvoicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IngredientInvoicesViewModel_HiltModules.KeyModule.provide()).put(InvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvoiceDetailViewModel_HiltModules.KeyModule.provide()).put(InvoicesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvoicesViewModel_HiltModules.KeyModule.provide()).put(NewOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewOrderViewModel_HiltModules.KeyModule.provide()).put(OrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrdersViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(RechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RechargeViewModel_HiltModules.KeyModule.provide()).put(RefillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RefillViewModel_HiltModules.KeyModule.provide()).put(RefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RefundViewModel_HiltModules.KeyModule.provide()).put(RefundsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RefundsViewModel_HiltModules.KeyModule.provide()).put(ResellerAnnouncementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResellerAnnouncementsViewModel_HiltModules.KeyModule.provide()).put(ResellerCompaniesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResellerCompaniesViewModel_HiltModules.KeyModule.provide()).put(ResellerDashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResellerDashboardViewModel_HiltModules.KeyModule.provide()).put(ResellerOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResellerOrderViewModel_HiltModules.KeyModule.provide()).put(ResellerOrdersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ResellerOrdersViewModel_HiltModules.KeyModule.provide()).put(RfidsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RfidsViewModel_HiltModules.KeyModule.provide()).put(SalesReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SalesReportViewModel_HiltModules.KeyModule.provide()).put(ScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScanViewModel_HiltModules.KeyModule.provide()).put(SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SessionViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SettlementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettlementViewModel_HiltModules.KeyModule.provide()).put(SettlementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettlementsViewModel_HiltModules.KeyModule.provide()).put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignInViewModel_HiltModules.KeyModule.provide()).put(StationTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StationTasksViewModel_HiltModules.KeyModule.provide()).put(StationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StationViewModel_HiltModules.KeyModule.provide()).put(StationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StationsViewModel_HiltModules.KeyModule.provide()).put(TransactionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TransactionsViewModel_HiltModules.KeyModule.provide()).build();
    }
  }

  /**
   * One instance per built ViewModel component. It holds one SavedStateHandle and 46 providers
   * that are not memoized. The root and retained references let those providers reach app-wide
   * objects.
   */
  private static final class ViewModelCImpl extends ModaamApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read directly by SwitchingProvider cases 1, 14, 16, 18, 20, 26, 27, 32, 33, 39, 41 and 43.
     * If several of those ViewModels are built from one component, they all receive this same
     * handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the 46 provider fields is package-private, assigned once by initialize or
     * initialize2, and read when getHiltViewModelMap builds its map. Ids run in order of simple
     * class name, matching the put order of both maps, from AnnouncementsViewModel at 0 to
     * TransactionsViewModel at 45.
     */
    Provider<AnnouncementsViewModel> announcementsViewModelProvider;

    Provider<CampaignDetailViewModel> campaignDetailViewModelProvider;

    Provider<CampaignsViewModel> campaignsViewModelProvider;

    Provider<CardsViewModel> cardsViewModelProvider;

    Provider<ChargesViewModel> chargesViewModelProvider;

    Provider<CompanyCreditViewModel> companyCreditViewModelProvider;

    Provider<CompanyDashboardViewModel> companyDashboardViewModelProvider;

    Provider<CompanyDetailsViewModel> companyDetailsViewModelProvider;

    Provider<CompanyLedgerViewModel> companyLedgerViewModelProvider;

    Provider<CompanyOrdersViewModel> companyOrdersViewModelProvider;

    Provider<CompanyRechargeViewModel> companyRechargeViewModelProvider;

    Provider<CompanyWebViewModel> companyWebViewModelProvider;

    Provider<ContractsViewModel> contractsViewModelProvider;

    Provider<DeepLinkViewModel> deepLinkViewModelProvider;

    Provider<EmployeeChargeViewModel> employeeChargeViewModelProvider;

    Provider<EmployeesViewModel> employeesViewModelProvider;

    Provider<GroupChargeViewModel> groupChargeViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<IngredientInvoiceViewModel> ingredientInvoiceViewModelProvider;

    Provider<IngredientInvoicesViewModel> ingredientInvoicesViewModelProvider;

    Provider<InvoiceDetailViewModel> invoiceDetailViewModelProvider;

    Provider<InvoicesViewModel> invoicesViewModelProvider;

    Provider<NewOrderViewModel> newOrderViewModelProvider;

    Provider<OrdersViewModel> ordersViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<RechargeViewModel> rechargeViewModelProvider;

    Provider<RefillViewModel> refillViewModelProvider;

    Provider<RefundViewModel> refundViewModelProvider;

    Provider<RefundsViewModel> refundsViewModelProvider;

    Provider<ResellerAnnouncementsViewModel> resellerAnnouncementsViewModelProvider;

    Provider<ResellerCompaniesViewModel> resellerCompaniesViewModelProvider;

    Provider<ResellerDashboardViewModel> resellerDashboardViewModelProvider;

    Provider<ResellerOrderViewModel> resellerOrderViewModelProvider;

    Provider<ResellerOrdersViewModel> resellerOrdersViewModelProvider;

    Provider<RfidsViewModel> rfidsViewModelProvider;

    Provider<SalesReportViewModel> salesReportViewModelProvider;

    Provider<ScanViewModel> scanViewModelProvider;

    Provider<SessionViewModel> sessionViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SettlementViewModel> settlementViewModelProvider;

    Provider<SettlementsViewModel> settlementsViewModelProvider;

    Provider<SignInViewModel> signInViewModelProvider;

    Provider<StationTasksViewModel> stationTasksViewModelProvider;

    Provider<StationViewModel> stationViewModelProvider;

    Provider<StationsViewModel> stationsViewModelProvider;

    Provider<TransactionsViewModel> transactionsViewModelProvider;

    /**
     * Both initialize methods run inside the constructor. Every provider field is therefore
     * non-null by the time any caller can reach getHiltViewModelMap.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // savedStateHandle is stored before the providers are created. Providers read it through
      // viewModelCImpl only when get() runs, never during construction.
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 through 24, and initialize2 assigns 25 through 45. Together they cover each id
     * exactly once.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider gets the root, the retained component and this component, and the trailing
      // number selects the case in SwitchingProvider.get(). Changing a number here without
      // changing the matching case makes the field build a different class. Because the cast is
      // unchecked, a ClassCastException would then surface only where the result is used.
      this.announcementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.campaignDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.campaignsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chargesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.companyCreditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.companyDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.companyDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.companyLedgerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.companyOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.companyRechargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.companyWebViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.contractsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.deepLinkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.employeeChargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.employeesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.groupChargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.ingredientInvoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.ingredientInvoicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.invoiceDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.invoicesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.newOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.ordersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Continues where initialize stops at 24. It uses the same three references, so every
      // provider in this component sees the same savedStateHandle.
      this.rechargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.refillViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.refundViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.refundsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.resellerAnnouncementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.resellerCompaniesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.resellerDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.resellerOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.resellerOrdersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.rfidsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.salesReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.scanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.settlementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.settlementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.stationTasksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.stationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.stationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      // 45 is the last id with a case. Any higher id would reach the default branch and throw
      // AssertionError on first get().
      this.transactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Pairs each BindsModule key name with the matching provider field. These keys use the
     * _BindsModule_ constants, while getViewModelKeys uses the _KeyModule_ ones; both cover the
     * same 46 classes in the same order. Fields are read at call time, so a null field would be
     * stored as a null value.
     */
    Map hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
      return MapBuilder.newMapBuilder(46).put(AnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, announcementsViewModelProvider).put(CampaignDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, campaignDetailViewModelProvider).put(CampaignsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, campaignsViewModelProvider).put(CardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cardsViewModelProvider).put(ChargesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, chargesViewModelProvider).put(CompanyCreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyCreditViewModelProvider).put(CompanyDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyDashboardViewModelProvider).put(CompanyDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyDetailsViewModelProvider).put(CompanyLedgerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyLedgerViewModelProvider).put(CompanyOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyOrdersViewModelProvider).put(CompanyRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyRechargeViewModelProvider).put(CompanyWebViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, companyWebViewModelProvider).put(ContractsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, contractsViewModelProvider).put(DeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deepLinkViewModelProvider).put(EmployeeChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, employeeChargeViewModelProvider).put(EmployeesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, employeesViewModelProvider).put(GroupChargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, groupChargeViewModelProvider).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider).put(IngredientInvoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ingredientInvoiceViewModelProvider).put(IngredientInvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ingredientInvoicesViewModelProvider).put(InvoiceDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, invoiceDetailViewModelProvider).put(InvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, invoicesViewModelProvider).put(NewOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newOrderViewModelProvider).put(OrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ordersViewModelProvider).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileViewModelProvider).put(RechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rechargeViewModelProvider).put(RefillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, refillViewModelProvider).put(RefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, refundViewModelProvider).put(RefundsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, refundsViewModelProvider).put(ResellerAnnouncementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, resellerAnnouncementsViewModelProvider).put(ResellerCompaniesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, resellerCompaniesViewModelProvider).put(ResellerDashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, resellerDashboardViewModelProvider).put(ResellerOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, resellerOrderViewModelProvider).put(ResellerOrdersViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, resellerOrdersViewModelProvider).put(RfidsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, rfidsViewModelProvider).put(SalesReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, salesReportViewModelProvider).put(ScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, scanViewModelProvider).put(SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sessionViewModelProvider).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider).put(SettlementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settlementViewModelProvider).put(SettlementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settlementsViewModelProvider).put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signInViewModelProvider).put(StationTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, stationTasksViewModelProvider).put(StationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, stationViewModelProvider).put(StationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, stationsViewModelProvider).put(TransactionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, transactionsViewModelProvider).build();
    }

    /**
     * One class serves all 46 ViewModel bindings, with id choosing the case. It keeps no cache, so
     * one instance returns a new object on every get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ir.brivera.app.ui.announcements.AnnouncementsViewModel 
          // The commonest shape: ModaamRepository is the only argument. Cases 2, 3, 5, 7, 8, 9,
          // 10, 12, 15, 19, 21, 22, 23, 28, 29, 30, 31, 34, 35, 40, 42, 44 and 45 follow it as
          // well.
          return (T) new AnnouncementsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 1: // ir.brivera.app.ui.company.CampaignDetailViewModel 
          // The handle comes from viewModelCImpl, not from the retained component. Each ViewModel
          // component therefore passes its own handle, set through
          // ViewModelCBuilder.savedStateHandle.
          return (T) new CampaignDetailViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // ir.brivera.app.ui.company.CampaignsViewModel 
          return (T) new CampaignsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 3: // ir.brivera.app.ui.cards.CardsViewModel 
          return (T) new CardsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 4: // ir.brivera.app.ui.wallet.ChargesViewModel 
          // SessionManager is passed second here and in cases 6, 11 and 25. It is passed first in
          // cases 17, 24, 37 and 41, and second of three in case 36. Each constructor's parameter
          // order must be matched case by case when editing.
          return (T) new ChargesViewModel(singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 5: // ir.brivera.app.ui.company.CompanyCreditViewModel 
          return (T) new CompanyCreditViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 6: // ir.brivera.app.ui.company.CompanyDashboardViewModel 
          return (T) new CompanyDashboardViewModel(singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 7: // ir.brivera.app.ui.company.CompanyDetailsViewModel 
          return (T) new CompanyDetailsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 8: // ir.brivera.app.ui.company.CompanyLedgerViewModel 
          return (T) new CompanyLedgerViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 9: // ir.brivera.app.ui.company.CompanyOrdersViewModel 
          return (T) new CompanyOrdersViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 10: // ir.brivera.app.ui.company.CompanyRechargeViewModel 
          return (T) new CompanyRechargeViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 11: // ir.brivera.app.ui.company.CompanyWebViewModel 
          return (T) new CompanyWebViewModel(singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 12: // ir.brivera.app.ui.company.ContractsViewModel 
          return (T) new ContractsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 13: // ir.brivera.app.ui.DeepLinkViewModel 
          // The one ViewModel that needs neither repository nor session. It receives the same
          // DeepLinks instance that injectMainActivity2 places in MainActivity.
          return (T) new DeepLinkViewModel(singletonCImpl.deepLinksProvider.get());

          case 14: // ir.brivera.app.ui.company.EmployeeChargeViewModel 
          return (T) new EmployeeChargeViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 15: // ir.brivera.app.ui.company.EmployeesViewModel 
          return (T) new EmployeesViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 16: // ir.brivera.app.ui.company.GroupChargeViewModel 
          return (T) new GroupChargeViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 17: // ir.brivera.app.ui.home.HomeViewModel 
          // Takes SessionManager, ModaamRepository and ServerClock in that order, while
          // ScanViewModel in case 36 takes the same three in a different order. ServerClock is the
          // same instance that AuthInterceptor receives at the root.
          return (T) new HomeViewModel(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.serverClockProvider.get());

          case 18: // ir.brivera.app.ui.reseller.IngredientInvoiceViewModel 
          return (T) new IngredientInvoiceViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // ir.brivera.app.ui.reseller.IngredientInvoicesViewModel 
          return (T) new IngredientInvoicesViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 20: // ir.brivera.app.ui.company.InvoiceDetailViewModel 
          return (T) new InvoiceDetailViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 21: // ir.brivera.app.ui.company.InvoicesViewModel 
          return (T) new InvoicesViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 22: // ir.brivera.app.ui.reseller.NewOrderViewModel 
          return (T) new NewOrderViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 23: // ir.brivera.app.ui.orders.OrdersViewModel 
          return (T) new OrdersViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 24: // ir.brivera.app.ui.profile.ProfileViewModel 
          // ProfileViewModel and SessionViewModel (case 37) both take SessionManager followed by
          // ModaamRepository, the reverse of the order used by ChargesViewModel and
          // RechargeViewModel.
          return (T) new ProfileViewModel(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.modaamRepositoryProvider.get());

          case 25: // ir.brivera.app.ui.recharge.RechargeViewModel 
          return (T) new RechargeViewModel(singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 26: // ir.brivera.app.ui.reseller.RefillViewModel 
          return (T) new RefillViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 27: // ir.brivera.app.ui.reseller.RefundViewModel 
          return (T) new RefundViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 28: // ir.brivera.app.ui.reseller.RefundsViewModel 
          return (T) new RefundsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 29: // ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel 
          return (T) new ResellerAnnouncementsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 30: // ir.brivera.app.ui.reseller.ResellerCompaniesViewModel 
          return (T) new ResellerCompaniesViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 31: // ir.brivera.app.ui.reseller.ResellerDashboardViewModel 
          return (T) new ResellerDashboardViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 32: // ir.brivera.app.ui.reseller.ResellerOrderViewModel 
          return (T) new ResellerOrderViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 33: // ir.brivera.app.ui.reseller.ResellerOrdersViewModel 
          // ResellerOrdersViewModel takes a SavedStateHandle while ResellerOrderViewModel in case
          // 32 also does. Both use the handle of the component that built them, not one shared
          // across screens.
          return (T) new ResellerOrdersViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 34: // ir.brivera.app.ui.rfids.RfidsViewModel 
          return (T) new RfidsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 35: // ir.brivera.app.ui.reseller.SalesReportViewModel 
          return (T) new SalesReportViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 36: // ir.brivera.app.ui.scan.ScanViewModel 
          return (T) new ScanViewModel(singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.serverClockProvider.get());

          case 37: // ir.brivera.app.ui.SessionViewModel 
          return (T) new SessionViewModel(singletonCImpl.sessionManagerProvider.get(), singletonCImpl.modaamRepositoryProvider.get());

          case 38: // ir.brivera.app.ui.settings.SettingsViewModel 
          // Depends only on ThemeStore, the same instance injected into ModaamApplication and
          // returned by themeStore(). Building it never touches the network chain.
          return (T) new SettingsViewModel(singletonCImpl.themeStoreProvider.get());

          case 39: // ir.brivera.app.ui.reseller.SettlementViewModel 
          return (T) new SettlementViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 40: // ir.brivera.app.ui.reseller.SettlementsViewModel 
          return (T) new SettlementsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 41: // ir.brivera.app.ui.signin.SignInViewModel 
          // Takes SessionManager and the handle but no ModaamRepository. Building it still brings
          // up ModaamApi and ApiCaller through SessionManager's own dependencies.
          return (T) new SignInViewModel(singletonCImpl.sessionManagerProvider.get(), viewModelCImpl.savedStateHandle);

          case 42: // ir.brivera.app.ui.reseller.StationTasksViewModel 
          return (T) new StationTasksViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 43: // ir.brivera.app.ui.reseller.StationViewModel 
          return (T) new StationViewModel(singletonCImpl.modaamRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 44: // ir.brivera.app.ui.reseller.StationsViewModel 
          return (T) new StationsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          case 45: // ir.brivera.app.ui.wallet.TransactionsViewModel 
          return (T) new TransactionsViewModel(singletonCImpl.modaamRepositoryProvider.get());

          // Any id outside 0 to 45 throws AssertionError carrying the id. This is reachable only
          // if a provider is created with an id that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and activity components. Both ActivityCBuilder and ViewModelCBuilder
   * receive it, and it creates its retained lifecycle at most once per instance.
   */
  private static final class ActivityRetainedCImpl extends ModaamApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor, so provideActivityRetainedLifecycleProvider is set before
      // getActivityRetainedLifecycle can be called.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes getActivityRetainedLifecycle return the same object on every call for
      // this component. A different retained component wraps its own provider and gets its own
      // lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this retained component. Every activity built
      // from it shares this component's lifecycle and ViewModel ancestry.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the other providers, with only id 0 defined. It relies on the
     * DoubleCheck wrapper in initialize for single creation.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the lifecycle from Hilt's static lifecycle-module factory. The caching happens
          // in the surrounding DoubleCheck, not here, so calling this provider's get() directly
          // would create a new lifecycle each time.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a service. It keeps only the root reference and declares no injection methods,
   * so nothing is wired into a Service through it.
   */
  private static final class ServiceCImpl extends ModaamApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * The root component. It owns the 19 app-wide provider fields (ids 0 to 18), the context module,
   * the application's member injection and the three entry points used outside injection.
   */
  private static final class SingletonCImpl extends ModaamApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to every provider and child builder, so they all read fields from this same root
     * instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each of the 19 fields is assigned once in initialize and wrapped in DoubleCheck. The first
     * get() builds the object under a lock, and every later get(), from any thread or child
     * component, returns that same object.
     */
    Provider<ThemeStore> themeStoreProvider;

    Provider<TokenStore> tokenStoreProvider;

    Provider<AccountHints> accountHintsProvider;

    Provider<AuthEvents> authEventsProvider;

    Provider<ServerClock> serverClockProvider;

    Provider<AuthInterceptor> authInterceptorProvider;

    Provider<OkHttpClient> okHttpClientProvider;

    Provider<Json> jsonProvider;

    Provider<ModaamApi> apiProvider;

    Provider<ApiMessages> apiMessagesProvider;

    Provider<ErrorParser> errorParserProvider;

    Provider<ApiCaller> apiCallerProvider;

    Provider<CoroutineScope> applicationScopeProvider;

    Provider<SessionManager> sessionManagerProvider;

    Provider<WidgetPublisher> widgetPublisherProvider;

    Provider<ModaamRepository> modaamRepositoryProvider;

    Provider<NotificationCheck> notificationCheckProvider;

    Provider<NotificationPublisher> notificationPublisherProvider;

    Provider<DeepLinks> deepLinksProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize so the providers can read singletonCImpl.applicationContextModule
      // when they run. Cases 0, 1, 3, 4, 13, 15 and 16 read it.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.themeStoreProvider = DoubleCheck.provider(new SwitchingProvider<ThemeStore>(singletonCImpl, 0));
      this.tokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<TokenStore>(singletonCImpl, 3));
      this.accountHintsProvider = DoubleCheck.provider(new SwitchingProvider<AccountHints>(singletonCImpl, 4));
      this.authEventsProvider = DoubleCheck.provider(new SwitchingProvider<AuthEvents>(singletonCImpl, 8));
      this.serverClockProvider = DoubleCheck.provider(new SwitchingProvider<ServerClock>(singletonCImpl, 9));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 7));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
      this.jsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 10));
      this.apiProvider = DoubleCheck.provider(new SwitchingProvider<ModaamApi>(singletonCImpl, 5));
      this.apiMessagesProvider = DoubleCheck.provider(new SwitchingProvider<ApiMessages>(singletonCImpl, 13));
      this.errorParserProvider = DoubleCheck.provider(new SwitchingProvider<ErrorParser>(singletonCImpl, 12));
      this.apiCallerProvider = DoubleCheck.provider(new SwitchingProvider<ApiCaller>(singletonCImpl, 11));
      this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 14));
      this.sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 2));
      this.widgetPublisherProvider = DoubleCheck.provider(new SwitchingProvider<WidgetPublisher>(singletonCImpl, 1));
      this.modaamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ModaamRepository>(singletonCImpl, 17));
      this.notificationCheckProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCheck>(singletonCImpl, 16));
      this.notificationPublisherProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPublisher>(singletonCImpl, 15));
      this.deepLinksProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinks>(singletonCImpl, 18));
    }

    @Override
    public void injectModaamApplication(ModaamApplication modaamApplication) {
      // Member injection for the application object. It delegates to injectModaamApplication2,
      // which sets three fields.
      injectModaamApplication2(modaamApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns the shared immutable empty set, so no Boolean values are contributed to this
      // multibound set.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call. Each retained component built from it shares this root's objects
      // but has its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call. The service component it builds only stores this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public NotificationCheck notificationCheck() {
      // Entry point returning the memoized NotificationCheck. The first call also builds
      // ModaamRepository and SessionManager if they do not exist yet.
      return notificationCheckProvider.get();
    }

    @Override
    public WidgetPublisher widgetPublisher() {
      // Returns the same WidgetPublisher that injectModaamApplication2 places into the
      // application.
      return widgetPublisherProvider.get();
    }

    @Override
    public ThemeStore themeStore() {
      // Returns the same ThemeStore used by SettingsViewModel and injected into the application.
      return themeStoreProvider.get();
    }

    /**
     * Order of creation on a fresh root: ThemeStore first, then WidgetPublisher, which forces
     * SessionManager with TokenStore, AccountHints, ModaamApi, OkHttpClient, AuthInterceptor,
     * Json, ApiCaller, ErrorParser, ApiMessages, AuthEvents, ServerClock and the scope. Then
     * NotificationPublisher, which adds NotificationCheck and ModaamRepository. After this runs,
     * 16 of the 19 root objects exist; only DeepLinks remains unbuilt.
     */
    private ModaamApplication injectModaamApplication2(ModaamApplication instance) {
      ModaamApplication_MembersInjector.injectThemeStore(instance, themeStoreProvider.get());
      ModaamApplication_MembersInjector.injectWidgetPublisher(instance, widgetPublisherProvider.get());
      ModaamApplication_MembersInjector.injectNotificationPublisher(instance, notificationPublisherProvider.get());
      return instance;
    }

    /**
     * Dispatches the 19 root bindings by id. It keeps no cache itself and relies on the
     * DoubleCheck wrapper in initialize to make each binding app-wide.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases call other root providers' get(), so building one object can recursively build its
        // whole dependency chain. Each dependency is still created once, because every call goes
        // through its DoubleCheck wrapper.
        switch (id) {
          case 0: // ir.brivera.app.ui.theme.ThemeStore 
          // The context comes from the module stored in the root, read at call time, so ThemeStore
          // is built only when first requested.
          return (T) new ThemeStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // ir.brivera.app.widget.WidgetPublisher 
          // Requesting WidgetPublisher also creates SessionManager, together with everything
          // SessionManager needs, on first use.
          return (T) new WidgetPublisher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sessionManagerProvider.get());

          case 2: // ir.brivera.app.core.session.SessionManager 
          // Takes six root objects plus an IO dispatcher that AppModule supplies directly, with no
          // provider or memoization. SessionManager itself is memoized, so this call happens once
          // per root.
          return (T) new SessionManager(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.accountHintsProvider.get(), singletonCImpl.apiProvider.get(), singletonCImpl.apiCallerProvider.get(), singletonCImpl.authEventsProvider.get(), singletonCImpl.applicationScopeProvider.get(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 3: // ir.brivera.app.core.session.TokenStore 
          return (T) new TokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // ir.brivera.app.core.session.AccountHints 
          return (T) new AccountHints(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // ir.brivera.app.core.network.ModaamApi 
          // ModaamApi is built from the shared OkHttpClient and Json. The same Json instance also
          // goes to ErrorParser in case 12.
          return (T) AppModule_ApiFactory.api(singletonCImpl.okHttpClientProvider.get(), singletonCImpl.jsonProvider.get());

          case 6: // okhttp3.OkHttpClient 
          // The client is built from the single AuthInterceptor, which shares TokenStore with
          // SessionManager and AuthEvents and ServerClock with the rest of the graph.
          return (T) AppModule_OkHttpClientFactory.okHttpClient(singletonCImpl.authInterceptorProvider.get());

          case 7: // ir.brivera.app.core.network.AuthInterceptor 
          // TokenStore is shared with SessionManager, AuthEvents with SessionManager, and
          // ServerClock with HomeViewModel and ScanViewModel. All of these are the same instances
          // because they come through DoubleCheck.
          return (T) new AuthInterceptor(singletonCImpl.tokenStoreProvider.get(), singletonCImpl.authEventsProvider.get(), singletonCImpl.serverClockProvider.get());

          case 8: // ir.brivera.app.core.session.AuthEvents 
          // No arguments. Sharing comes entirely from the DoubleCheck wrapper, which gives
          // SessionManager and AuthInterceptor one common AuthEvents.
          return (T) new AuthEvents();

          case 9: // ir.brivera.app.core.network.ServerClock 
          return (T) new ServerClock();

          case 10: // kotlinx.serialization.json.Json 
          // One Json for the whole root, used by both ModaamApi and ErrorParser.
          return (T) AppModule_JsonFactory.json();

          case 11: // ir.brivera.app.core.network.ApiCaller 
          // ApiCaller wraps ErrorParser. SessionManager and ModaamRepository get this same
          // ApiCaller.
          return (T) new ApiCaller(singletonCImpl.errorParserProvider.get());

          case 12: // ir.brivera.app.core.network.ErrorParser 
          // ErrorParser combines the shared Json with ApiMessages, which is built from the
          // application context in case 13.
          return (T) AppModule_ErrorParserFactory.errorParser(singletonCImpl.jsonProvider.get(), singletonCImpl.apiMessagesProvider.get());

          case 13: // ir.brivera.app.core.network.ApiMessages 
          return (T) AppModule_ApiMessagesFactory.apiMessages(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // kotlinx.coroutines.CoroutineScope 
          // One application CoroutineScope per root, passed only to SessionManager.
          return (T) AppModule_ApplicationScopeFactory.applicationScope();

          case 15: // ir.brivera.app.notifications.NotificationPublisher 
          // The deepest chain in this graph. NotificationPublisher needs NotificationCheck, which
          // needs ModaamRepository and SessionManager, so its first get() can build most of the
          // root.
          return (T) new NotificationPublisher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.notificationCheckProvider.get());

          case 16: // ir.brivera.app.notifications.NotificationCheck 
          // Receives the same ModaamRepository and SessionManager that the ViewModels use.
          return (T) new NotificationCheck(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.modaamRepositoryProvider.get(), singletonCImpl.sessionManagerProvider.get());

          case 17: // ir.brivera.app.data.ModaamRepository 
          // Uses the same ModaamApi and ApiCaller as SessionManager, so repository calls and
          // session calls share one HTTP client and error parsing.
          return (T) new ModaamRepository(singletonCImpl.apiProvider.get(), singletonCImpl.apiCallerProvider.get());

          case 18: // ir.brivera.app.core.links.DeepLinks 
          // No arguments. It is memoized, so MainActivity and DeepLinkViewModel see one instance
          // per root.
          return (T) new DeepLinks();

          // An id without a case throws AssertionError carrying that id. The ids assigned in
          // initialize cover 0 through 18.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
