/*
 * Declares the dependency-injection component tree for the application, rooted at SingletonC.
 * SingletonC holds ActivityRetainedC and ServiceC. ActivityRetainedC holds ActivityC and
 * ViewModelC, ActivityC holds FragmentC and ViewC, and FragmentC holds ViewWithFragmentC. Each
 * parent installs a small module whose subcomponents attribute registers the child and whose
 * @Binds method exposes the child's Builder under the library's builder interface. Library
 * component managers then fetch that builder through an entry point on the parent and build the
 * child. Every view model in the app appears twice, with a KeyModule on ActivityRetainedC and a
 * BindsModule on ViewModelC.
 */
package ir.brivera.app;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.brivera.app.di.AppModule;
import ir.brivera.app.di.SessionModule;
import ir.brivera.app.notifications.NotificationJob;
import ir.brivera.app.ui.DeepLinkViewModel_HiltModules;
import ir.brivera.app.ui.SessionViewModel_HiltModules;
import ir.brivera.app.ui.announcements.AnnouncementsViewModel_HiltModules;
import ir.brivera.app.ui.cards.CardsViewModel_HiltModules;
import ir.brivera.app.ui.company.CampaignDetailViewModel_HiltModules;
import ir.brivera.app.ui.company.CampaignsViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyCreditViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyDashboardViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyDetailsViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyLedgerViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyOrdersViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyRechargeViewModel_HiltModules;
import ir.brivera.app.ui.company.CompanyWebViewModel_HiltModules;
import ir.brivera.app.ui.company.ContractsViewModel_HiltModules;
import ir.brivera.app.ui.company.EmployeeChargeViewModel_HiltModules;
import ir.brivera.app.ui.company.EmployeesViewModel_HiltModules;
import ir.brivera.app.ui.company.GroupChargeViewModel_HiltModules;
import ir.brivera.app.ui.company.InvoiceDetailViewModel_HiltModules;
import ir.brivera.app.ui.company.InvoicesViewModel_HiltModules;
import ir.brivera.app.ui.home.HomeViewModel_HiltModules;
import ir.brivera.app.ui.orders.OrdersViewModel_HiltModules;
import ir.brivera.app.ui.profile.ProfileViewModel_HiltModules;
import ir.brivera.app.ui.recharge.RechargeViewModel_HiltModules;
import ir.brivera.app.ui.reseller.IngredientInvoiceViewModel_HiltModules;
import ir.brivera.app.ui.reseller.IngredientInvoicesViewModel_HiltModules;
import ir.brivera.app.ui.reseller.NewOrderViewModel_HiltModules;
import ir.brivera.app.ui.reseller.RefillViewModel_HiltModules;
import ir.brivera.app.ui.reseller.RefundViewModel_HiltModules;
import ir.brivera.app.ui.reseller.RefundsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerAnnouncementsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerCompaniesViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerDashboardViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerOrderViewModel_HiltModules;
import ir.brivera.app.ui.reseller.ResellerOrdersViewModel_HiltModules;
import ir.brivera.app.ui.reseller.SalesReportViewModel_HiltModules;
import ir.brivera.app.ui.reseller.SettlementViewModel_HiltModules;
import ir.brivera.app.ui.reseller.SettlementsViewModel_HiltModules;
import ir.brivera.app.ui.reseller.StationTasksViewModel_HiltModules;
import ir.brivera.app.ui.reseller.StationViewModel_HiltModules;
import ir.brivera.app.ui.reseller.StationsViewModel_HiltModules;
import ir.brivera.app.ui.rfids.RfidsViewModel_HiltModules;
import ir.brivera.app.ui.scan.ScanViewModel_HiltModules;
import ir.brivera.app.ui.settings.SettingsViewModel_HiltModules;
import ir.brivera.app.ui.signin.SignInViewModel_HiltModules;
import ir.brivera.app.ui.wallet.ChargesViewModel_HiltModules;
import ir.brivera.app.ui.wallet.TransactionsViewModel_HiltModules;
import ir.brivera.app.widget.BalanceWidget;

import jakarta.inject.Singleton;

/**
 * Holder for the component declarations only; the private constructor keeps it from being
 * instantiated, and all behaviour lives in the nested types.
 */
public final class ModaamApplication_HiltComponents {
  private ModaamApplication_HiltComponents() {}

  /**
   * Installed on FragmentC, so a view-with-fragment component can only be created from a fragment
   * component and sees that fragment's bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on FragmentC, which
     * returns the library's ViewWithFragmentComponentBuilder type, resolve to this component's
     * Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component with no modules of its own; everything it can inject comes from FragmentC and
   * the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares no methods of its own; every builder method is inherited from the library
     * interface, and the builder implementation is supplied by Dagger.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that installs ViewWithFragmentCBuilderModule; its FragmentEntryPoint lets
   * the library obtain fragment-level view-model factories from this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which is how fragments reach
     * this builder from their activity's component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Leaf component for views attached directly to an activity, reached through ViewCBuilderModule
   * on ActivityC; unlike ViewWithFragmentC it has no fragment bindings above it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model plus the view-model factory module, so each view model's
   * provider is resolved here. Through ViewModelFactoriesEntryPoint, HiltViewModelFactory reads
   * those providers from each new instance of this component. A new view model must be added both
   * here and, as its KeyModule, to ActivityRetainedC; the two lists currently name the same view
   * models.
   */
  @Subcomponent(
      modules = {
        AnnouncementsViewModel_HiltModules.BindsModule.class,
        CampaignDetailViewModel_HiltModules.BindsModule.class,
        CampaignsViewModel_HiltModules.BindsModule.class,
        CardsViewModel_HiltModules.BindsModule.class,
        ChargesViewModel_HiltModules.BindsModule.class,
        CompanyCreditViewModel_HiltModules.BindsModule.class,
        CompanyDashboardViewModel_HiltModules.BindsModule.class,
        CompanyDetailsViewModel_HiltModules.BindsModule.class,
        CompanyLedgerViewModel_HiltModules.BindsModule.class,
        CompanyOrdersViewModel_HiltModules.BindsModule.class,
        CompanyRechargeViewModel_HiltModules.BindsModule.class,
        CompanyWebViewModel_HiltModules.BindsModule.class,
        ContractsViewModel_HiltModules.BindsModule.class,
        DeepLinkViewModel_HiltModules.BindsModule.class,
        EmployeeChargeViewModel_HiltModules.BindsModule.class,
        EmployeesViewModel_HiltModules.BindsModule.class,
        GroupChargeViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HomeViewModel_HiltModules.BindsModule.class,
        IngredientInvoiceViewModel_HiltModules.BindsModule.class,
        IngredientInvoicesViewModel_HiltModules.BindsModule.class,
        InvoiceDetailViewModel_HiltModules.BindsModule.class,
        InvoicesViewModel_HiltModules.BindsModule.class,
        NewOrderViewModel_HiltModules.BindsModule.class,
        OrdersViewModel_HiltModules.BindsModule.class,
        ProfileViewModel_HiltModules.BindsModule.class,
        RechargeViewModel_HiltModules.BindsModule.class,
        RefillViewModel_HiltModules.BindsModule.class,
        RefundViewModel_HiltModules.BindsModule.class,
        RefundsViewModel_HiltModules.BindsModule.class,
        ResellerAnnouncementsViewModel_HiltModules.BindsModule.class,
        ResellerCompaniesViewModel_HiltModules.BindsModule.class,
        ResellerDashboardViewModel_HiltModules.BindsModule.class,
        ResellerOrderViewModel_HiltModules.BindsModule.class,
        ResellerOrdersViewModel_HiltModules.BindsModule.class,
        RfidsViewModel_HiltModules.BindsModule.class,
        SalesReportViewModel_HiltModules.BindsModule.class,
        ScanViewModel_HiltModules.BindsModule.class,
        SessionViewModel_HiltModules.BindsModule.class,
        SettingsViewModel_HiltModules.BindsModule.class,
        SettlementViewModel_HiltModules.BindsModule.class,
        SettlementsViewModel_HiltModules.BindsModule.class,
        SignInViewModel_HiltModules.BindsModule.class,
        StationTasksViewModel_HiltModules.BindsModule.class,
        StationViewModel_HiltModules.BindsModule.class,
        StationsViewModel_HiltModules.BindsModule.class,
        TransactionsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, the route the view-model
    // factory uses to open a fresh component for each view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed on ActivityC; FragmentComponentManager.FragmentComponentBuilderEntryPoint on
   * ActivityC returns the builder bound here.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so plain views get ViewC builders from the activity's component
   * through ViewComponentManager.ViewComponentBuilderEntryPoint.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Activity-level component reached from ActivityRetainedC. Besides the activity modules and the
   * builder modules for FragmentC and ViewC, it implements MainActivity_GeneratedInjector, so
   * MainActivity's members are injected from here. It also exposes the activity-level view-model
   * factory entry points used when an activity asks for a view model.
   */
  @Subcomponent(
      modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityComponentManager
    // reaches through the entry point on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed on ActivityRetainedC rather than ActivityC, so view-model components hang off the
   * retained component and can use bindings installed there, such as those from the lifecycle and
   * saved-state-handle modules.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, making every activity component a child of the retained
   * component and giving it access to the retained bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Satisfies the ActivityComponentBuilder that
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint on ActivityRetainedC returns.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Retained component holding one KeyModule per view model, which lists the view-model keys the
   * factory will accept. It also installs the lifecycle and saved-state-handle modules and the
   * builder modules for ActivityC and ViewModelC. Its lifecycle entry point lets the library reach
   * the retained lifecycle object registered by the lifecycle module.
   */
  @Subcomponent(
      modules = {
        AnnouncementsViewModel_HiltModules.KeyModule.class,
        CampaignDetailViewModel_HiltModules.KeyModule.class,
        CampaignsViewModel_HiltModules.KeyModule.class,
        CardsViewModel_HiltModules.KeyModule.class,
        ChargesViewModel_HiltModules.KeyModule.class,
        CompanyCreditViewModel_HiltModules.KeyModule.class,
        CompanyDashboardViewModel_HiltModules.KeyModule.class,
        CompanyDetailsViewModel_HiltModules.KeyModule.class,
        CompanyLedgerViewModel_HiltModules.KeyModule.class,
        CompanyOrdersViewModel_HiltModules.KeyModule.class,
        CompanyRechargeViewModel_HiltModules.KeyModule.class,
        CompanyWebViewModel_HiltModules.KeyModule.class,
        ContractsViewModel_HiltModules.KeyModule.class,
        DeepLinkViewModel_HiltModules.KeyModule.class,
        EmployeeChargeViewModel_HiltModules.KeyModule.class,
        EmployeesViewModel_HiltModules.KeyModule.class,
        GroupChargeViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_ActivitySavedStateHandleModule.class,
        HomeViewModel_HiltModules.KeyModule.class,
        IngredientInvoiceViewModel_HiltModules.KeyModule.class,
        IngredientInvoicesViewModel_HiltModules.KeyModule.class,
        InvoiceDetailViewModel_HiltModules.KeyModule.class,
        InvoicesViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        NewOrderViewModel_HiltModules.KeyModule.class,
        OrdersViewModel_HiltModules.KeyModule.class,
        ProfileViewModel_HiltModules.KeyModule.class,
        RechargeViewModel_HiltModules.KeyModule.class,
        RefillViewModel_HiltModules.KeyModule.class,
        RefundViewModel_HiltModules.KeyModule.class,
        RefundsViewModel_HiltModules.KeyModule.class,
        ResellerAnnouncementsViewModel_HiltModules.KeyModule.class,
        ResellerCompaniesViewModel_HiltModules.KeyModule.class,
        ResellerDashboardViewModel_HiltModules.KeyModule.class,
        ResellerOrderViewModel_HiltModules.KeyModule.class,
        ResellerOrdersViewModel_HiltModules.KeyModule.class,
        RfidsViewModel_HiltModules.KeyModule.class,
        SalesReportViewModel_HiltModules.KeyModule.class,
        ScanViewModel_HiltModules.KeyModule.class,
        SessionViewModel_HiltModules.KeyModule.class,
        SettingsViewModel_HiltModules.KeyModule.class,
        SettlementViewModel_HiltModules.KeyModule.class,
        SettlementsViewModel_HiltModules.KeyModule.class,
        SignInViewModel_HiltModules.KeyModule.class,
        StationTasksViewModel_HiltModules.KeyModule.class,
        StationViewModel_HiltModules.KeyModule.class,
        StationsViewModel_HiltModules.KeyModule.class,
        TransactionsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder on SingletonC; the root's entry point hands this
    // builder out when a retained component is needed.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, making the retained component a direct child of the root so it sees
   * the application-wide bindings from AppModule and SessionModule.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Matches the return type of the root's ActivityRetainedComponentBuilderEntryPoint, which is
     * how the library gets this builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so service components are built straight from the root with no
   * activity in between.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Satisfies ServiceComponentManager.ServiceComponentBuilderEntryPoint, which SingletonC
     * implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root component. ApplicationContextModule supplies the application context, and AppModule and
   * SessionModule add the app's own application-wide bindings. It carries both the jakarta and the
   * javax Singleton annotation, so bindings scoped with either one can live here. Through
   * ModaamApplication_GeneratedInjector it injects the application, and through
   * NotificationJob.Deps and BalanceWidget.Deps those two classes pull their dependencies from it.
   */
  @Component(
      modules = {
        ApplicationContextModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        AppModule.class,
        SessionModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, ModaamApplication_GeneratedInjector, NotificationJob.Deps,
      BalanceWidget.Deps {
  }

  /**
   * Leaf component under SingletonC, reached through ServiceCBuilderModule; it installs no
   * modules, so services see only root-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
