package ru.rustore.sdk.pay.internal.di;

import android.content.Context;

import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;
import ru.rustore.sdk.pay.internal.network.connection.ConnectionClient;
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoDataSource;
import ru.rustore.sdk.pay.model.ConsoleApplicationId;

/**
 * Abstract holder for one component's shared objects, so only a subclass can be instantiated. Each
 * public Lazy field is created once per instance, and every caller reaching a field through the
 * same instance gets that same Lazy.
 */
public abstract class PayComponent {
    /**
     * The three fields below are assigned in the constructor body. Java runs all field
     * initializers before that body, so during the Lazy declarations that follow, these three
     * still read as null.
     */
    public final Context context;
    public final ConsoleApplicationId consoleApplicationId;
    /**
     * Typed as a plain Map although the constructor takes a MapBuilder. Callers only see the Map
     * interface through this field.
     */
    public final Map<String, Object> options;
    /**
     * Java runs these initializers in declaration order, right after the superclass constructor.
     * Every factory object built with "this" gets a reference to a partly constructed component.
     * At that point context, consoleApplicationId, options and every field declared further down
     * are still null. Only values read later, through getValue() after construction finishes, see
     * those fields set. Keep that in mind before moving a declaration or adding a field that a
     * factory reads.
     */
    public final Lazy analyticsStub = androidx.lifecycle.X.i(new AnalyticsConfigFactory(this, 0));
    public final Lazy screenAnalyticsDependencies = androidx.lifecycle.X.i(new AnalyticsConfigFactory(this, 1));
    public final Lazy sslPinning = androidx.lifecycle.X.i(new AnalyticsConfigFactory(this, 2));
    public final Lazy paySbpUseCase = androidx.lifecycle.X.i(new AnalyticsOrSbpFactory(1, this));
    public final Lazy requestSignatureProvider = androidx.lifecycle.X.i(new AnalyticsOrSbpFactory(2, this));
    public final Lazy metricsClient = androidx.lifecycle.X.i(new AnalyticsOrSbpFactory(0, this));
    public final Lazy analyticsDependencies = androidx.lifecycle.X.i(new AnalyticsProvider(0, this));
    public final Lazy deviceScoringRepository = androidx.lifecycle.X.i(new AnalyticsProvider(1, this));
    public final Lazy bankRepositoryImpl = androidx.lifecycle.X.i(new AnalyticsProvider(2, this));
    public final Lazy getProductPurchaseUseCase = androidx.lifecycle.X.i(new AnalyticsScreenOrProductFactory(1, this));
    public final Lazy purchaseAnalyticsTracker = androidx.lifecycle.X.i(new AnalyticsScreenOrProductFactory(0, this));
    public final Lazy resultAnalyticsTracker = androidx.lifecycle.X.i(new AnalyticsSslProvider(this, 0));
    public final Lazy sslSocketFactory = androidx.lifecycle.X.i(new AnalyticsSslProvider(this, 1));
    public final Lazy clearApplicationPurchaseUseCase = androidx.lifecycle.X.i(new ApplicationDomainOrControllerFactory(this, 0));
    public final Lazy paymentControllerListener = androidx.lifecycle.X.i(new ApplicationDomainOrControllerFactory(this, 1));
    public final Lazy saveApplicationPurchaseUseCase = androidx.lifecycle.X.i(new ApplicationUseCaseFactory(this, 0));
    public final Lazy paymentController = androidx.lifecycle.X.i(new ApplicationUseCaseFactory(this, 1));
    public final Lazy cardPaymentMethodUseCase = androidx.lifecycle.X.i(new CardPaymentProvider(this, 0));
    public final Lazy productRepository = androidx.lifecycle.X.i(new CardPaymentProvider(this, 1));
    public final Lazy requestFactory = androidx.lifecycle.X.i(new ConnectionOrProductFactory(this, 0));
    public final Lazy productRemoteDataSource = androidx.lifecycle.X.i(new ConnectionOrProductFactory(this, 1));
    public final Lazy receiptRepository = androidx.lifecycle.X.i(new CouponOrReceiptRepositoryFactory(this, 1));
    public final Lazy anonymousSession = androidx.lifecycle.X.i(new CouponDeserializerProvider(1, this));
    public final Lazy couponListMapper = androidx.lifecycle.X.i(new CouponMapperAdapterProvider(this, 0));
    public final Lazy bankAppsUseCase = androidx.lifecycle.X.i(new CouponMapperAdapterProvider(this, 1));
    public final Lazy urlDataSource = androidx.lifecycle.X.i(new CouponMapperProvider(1, this));
    public final Lazy couponNetworkDataSource = androidx.lifecycle.X.i(new CouponNetworkProvider(this, 0));
    public final Lazy getSandboxModeUseCase = androidx.lifecycle.X.i(new CouponNetworkProvider(this, 1));
    public final Lazy couponRepository = androidx.lifecycle.X.i(new CouponRepositoryFactory(this, 0));
    public final Lazy productPurchaseRepository = androidx.lifecycle.X.i(new CouponRepositoryFactory(this, 1));
    public final Lazy couponRepositoryImpl = androidx.lifecycle.X.i(new CouponRepositoryProvider(this, 0));
    public final Lazy publicCertificatePrefs = androidx.lifecycle.X.i(new CouponRepositoryProvider(this, 1));
    public final Lazy applyCouponUseCase = androidx.lifecycle.X.i(new CouponUseCaseProvider(this, 0));
    public final Lazy getSelectedCouponUseCase = androidx.lifecycle.X.i(new CouponUseCaseProvider(this, 1));
    public final Lazy productPurchaseInteractor = androidx.lifecycle.X.i(new DatabaseProvider(0, this));
    public final Lazy productsClient = androidx.lifecycle.X.i(new DatabaseProvider(1, this));
    public final Lazy couponListDeserializer = androidx.lifecycle.X.i(new DeserializerProvider(this, 0));
    public final Lazy productPurchaseListDeserializer = androidx.lifecycle.X.i(new DeserializerProvider(this, 1));
    public final Lazy paymentExtrasMapper = androidx.lifecycle.X.i(new ExtrasAndActiveProvider(this, 0));
    public final Lazy activePurchaseInteractor = androidx.lifecycle.X.i(new ExtrasAndActiveProvider(this, 1));
    public final Lazy productInteractor = androidx.lifecycle.X.i(new MixedMetricsProvider(0, this));
    public final Lazy getBanksUseCase = androidx.lifecycle.X.i(new MixedMetricsProvider(1, this));
    public final Lazy paymentRouter = androidx.lifecycle.X.i(new MixedServiceProvider(0, this));
    public final Lazy installIdRepository = androidx.lifecycle.X.i(new MixedServiceProvider(1, this));
    public final Lazy authorizedSessionContext = androidx.lifecycle.X.i(new MixedServiceProvider(2, this));
    public final Lazy couponMapper = androidx.lifecycle.X.i(new CouponMapperOrPublicKeyProvider(0, this));
    public final Lazy publicKeyUseCase = androidx.lifecycle.X.i(new CouponMapperOrPublicKeyProvider(1, this));
    public final Lazy getSandboxModeUseCaseImpl = androidx.lifecycle.X.i(new MixedUseCaseProvider(0, this));
    public final Lazy getPurchasesUseCase = androidx.lifecycle.X.i(new MixedUseCaseProvider(1, this));
    public final Lazy getPaymentExtrasUseCase = androidx.lifecycle.X.i(new NavigationOrExtrasFactory(1, this));
    public final Lazy payActivityNavigator = androidx.lifecycle.X.i(new NavigationOrExtrasFactory(0, this));
    public final Lazy applicationPurchaseRepository = androidx.lifecycle.X.i(new NavigationRouterFactory(this, 0));
    public final Lazy navigationRouter = androidx.lifecycle.X.i(new NavigationRouterFactory(this, 1));
    public final Lazy publicKeyRepository = androidx.lifecycle.X.i(new NavigationRouterFactory(this, 2));
    public final Lazy getOperationIdUseCase = androidx.lifecycle.X.i(new OperationIdProvider(this, 0));
    public final Lazy bankAppsDataSource = androidx.lifecycle.X.i(new OperationIdProvider(this, 1));
    public final Lazy analyticsTracker = androidx.lifecycle.X.i(new PaymentAnalyticsFactory(this, 0));
    public final Lazy paymentDataSource = androidx.lifecycle.X.i(new PaymentAnalyticsFactory(this, 1));
    public final Lazy paymentRemoteDataSource = androidx.lifecycle.X.i(new PaymentAnalyticsProvider(this, 0));
    public final Lazy payAnalytics = androidx.lifecycle.X.i(new PaymentAnalyticsProvider(this, 1));
    public final Lazy paymentRepository = androidx.lifecycle.X.i(new PaymentAndProductFactory(this, 0));
    public final Lazy cardPaymentUseCase = androidx.lifecycle.X.i(new PaymentAndSignatureProvider(this, 0));
    public final Lazy signatureVerifier = androidx.lifecycle.X.i(new PaymentAndSignatureProvider(this, 1));
    public final Lazy paymentExtrasRepository = androidx.lifecycle.X.i(new PaymentExtrasHolderProvider(0, this));
    public final Lazy paymentTypeSelector = androidx.lifecycle.X.i(new PaymentExtrasHolderProvider(1, this));
    public final Lazy paymentTypeInteractor = androidx.lifecycle.X.i(new PaymentTypeProvider(this, 0));
    public final Lazy anonymousSessionProvider = androidx.lifecycle.X.i(new PaymentTypeProvider(this, 1));
    public final Lazy paymentMapper = androidx.lifecycle.X.i(new PaymentUrlProvider(this, 0));
    public final Lazy urlRepository = androidx.lifecycle.X.i(new PaymentUrlProvider(this, 1));
    public final Lazy paymentUiMapper = androidx.lifecycle.X.i(new PresentationAnalyticsProvider(this, 0));
    public final Lazy paymentAnalytics = androidx.lifecycle.X.i(new PresentationAnalyticsProvider(this, 1));
    public final Lazy presentationMapper = androidx.lifecycle.X.i(new PresentationMapperOrDeviceIdFactory(this, 0));
    public final Lazy deviceIdProvider = androidx.lifecycle.X.i(new PresentationMapperOrDeviceIdFactory(this, 1));
    public final Lazy sessionManagerHolder = androidx.lifecycle.X.i(new PresentationMapperOrDeviceIdFactory(this, 2));
    public final Lazy productPurchaseUseCase = androidx.lifecycle.X.i(new ProductAndRequestFactory(this, 0));
    public final Lazy applicationPurchaseRemoteSource = androidx.lifecycle.X.i(new ProductAndRequestFactory(this, 1));
    public final Lazy productDomainUseCase = androidx.lifecycle.X.i(new ProductDomainFactory(this, 1));
    public final Lazy productPurchaseHttpClient = androidx.lifecycle.X.i(new ProductHttpProvider(0, this));
    public final Lazy activePurchaseUseCase = androidx.lifecycle.X.i(new ProductHttpProvider(1, this));
    public final Lazy productPurchaseRemoteDataSource = androidx.lifecycle.X.i(new ProductOrNavigationFactory(this, 0));
    public final Lazy navigatorHolder = androidx.lifecycle.X.i(new ProductOrNavigationFactory(this, 1));
    public final Lazy payRouter = androidx.lifecycle.X.i(new ProductPurchaseProvider(this, 1));
    public final Lazy publicKeyStore = androidx.lifecycle.X.i(new PublicKeyStoreFactory(this, 0));
    public final Lazy purchaseResultUseCase = androidx.lifecycle.X.i(new PublicKeyStoreFactory(this, 1));
    public final Lazy applicationPurchaseUseCase = androidx.lifecycle.X.i(new PurchaseApplicationProvider(this, 0));
    public final Lazy bankDataSource = androidx.lifecycle.X.i(new PurchaseApplicationProvider(this, 1));
    public final Lazy purchaseDataMapper = androidx.lifecycle.X.i(new PurchaseDataBuilderProvider(this, 0));
    public final Lazy networkAppVersionProvider = androidx.lifecycle.X.i(new PurchaseDataBuilderProvider(this, 1));
    public final Lazy purchaseRepository = androidx.lifecycle.X.i(new PurchaseDataOrPayFactory(this, 0));
    public final Lazy payInteractor = androidx.lifecycle.X.i(new PurchaseDataOrPayFactory(this, 1));
    public final Lazy purchaseRemoteDataSource = androidx.lifecycle.X.i(new PurchaseRepositoryProvider(this, 0));
    public final Lazy cardRepository = androidx.lifecycle.X.i(new PurchaseRepositoryProvider(this, 1));
    public final Lazy getPurchaseResultUseCase = androidx.lifecycle.X.i(new PurchaseResultProvider(0, this));
    public final Lazy authorizedSessionFactory = androidx.lifecycle.X.i(new PurchaseResultProvider(1, this));
    public final Lazy resultRouter = androidx.lifecycle.X.i(new RouterAndUrlProvider(this, 0));
    public final Lazy paymentLauncher = androidx.lifecycle.X.i(new RouterAndUrlProvider(this, 1));
    public final Lazy paymentAnalyticsTracker = androidx.lifecycle.X.i(new RouterOrAnalyticsFactory(this, 1));
    public final Lazy payService = androidx.lifecycle.X.i(new RouterOrAnalyticsFactory(this, 2));
    public final Lazy routerImpl = androidx.lifecycle.X.i(new RouterReceiptFactory(this, 0));
    public final Lazy receiptMapper = androidx.lifecycle.X.i(new RouterReceiptFactory(this, 1));
    public final Lazy router = androidx.lifecycle.X.i(new SandboxDataFactory(this, 0));
    public final Lazy sandboxDataSource = androidx.lifecycle.X.i(new SandboxDataFactory(this, 1));
    public final Lazy paySberPayUseCase = androidx.lifecycle.X.i(new SignatureOrSberPayFactory(this, 1));
    public final Lazy publicKeyApi = androidx.lifecycle.X.i(new SignatureOrSberPayFactory(this, 2));
    public final Lazy subscriptionPurchaseRepository = androidx.lifecycle.X.i(new SubscriptionAndNetworkProvider(0, this));
    public final Lazy tracerAvailable = androidx.lifecycle.X.i(new SubscriptionAndNetworkProvider(2, this));
    public final Lazy paymentProcessor = androidx.lifecycle.X.i(new TaskFactory(this, 0));
    public final Lazy activePurchaseRepository = androidx.lifecycle.X.i(new TaskFactory(this, 1));
    public final Lazy bankRepository = androidx.lifecycle.X.i(new TaskFactory(this, 2));
    public final Lazy tracer = androidx.lifecycle.X.i(new TracerAndCardViewModelProvider(this, 0));
    public final Lazy cardViewModel = androidx.lifecycle.X.i(new TracerAndCardViewModelProvider(this, 1));
    public final Lazy userScoringInteractor = androidx.lifecycle.X.i(new UserScoringFactory(0, this));
    public final Lazy purchaseApplicationUseCase = androidx.lifecycle.X.i(new UserScoringFactory(1, this));
    public final Lazy purchaseInteractor = androidx.lifecycle.X.i(new ViewModelFactoryProvider(0, this));
    public final Lazy appVersionRepository = androidx.lifecycle.X.i(new ViewModelFactoryProvider(1, this));
    public final Lazy analyticsSender = androidx.lifecycle.X.i(new ZipClasspathLoader(1, this));
    /**
     * Entries built from a shared ".f" instance are never handed "this". They cannot reach
     * context, consoleApplicationId, options or any other field of this component.
     */
    public final Lazy activePurchaseLocalDataSource = androidx.lifecycle.X.i(ActivePurchaseDataFactory.INSTANCE);
    public final Lazy activePurchaseMapper = androidx.lifecycle.X.i(ActivePurchaseDataProvider.INSTANCE);
    public final Lazy analyticsEventBuilder = androidx.lifecycle.X.i(AnalyticsFactory.INSTANCE);
    public final Lazy anonymousSessionHolder = androidx.lifecycle.X.i(AnonymousSessionFactory.INSTANCE);
    public final Lazy applicationDataSource = androidx.lifecycle.X.i(ApplicationDataFactory.INSTANCE);
    public final Lazy applicationPurchaseLocalSource = androidx.lifecycle.X.i(ApplicationDataSourceFactory.INSTANCE);
    public final Lazy applicationPurchaseMapper = androidx.lifecycle.X.i(ApplicationRepositoryFactory.INSTANCE);
    public final Lazy cardPaymentDataSource = androidx.lifecycle.X.i(CardDataFactory.INSTANCE);
    public final Lazy timeProvider = androidx.lifecycle.X.i(ClockProvider.INSTANCE);
    public final Lazy couponLocalDataSource = androidx.lifecycle.X.i(CouponLocalDataSourceFactory.INSTANCE);
    public final Lazy couponDataSource = androidx.lifecycle.X.i(new CouponOrReceiptRepositoryFactory(this, 0)); // the fullest of the two CouponDataSource factories
    public final Lazy couponDeserializer = androidx.lifecycle.X.i(CouponDeserializerFactory.INSTANCE);
    public final Lazy couponStatusMapper = androidx.lifecycle.X.i(CouponStatusMapperProvider.INSTANCE);
    public final Lazy errorViewModel = androidx.lifecycle.X.i(ErrorViewModelFactory.INSTANCE);
    public final Lazy paymentMethodUiMapper = androidx.lifecycle.X.i(MapperFactory.INSTANCE);
    public final Lazy httpExceptionMapper = androidx.lifecycle.X.i(NetworkClientFactory.INSTANCE);
    public final Lazy paymentOperationIdRepository = androidx.lifecycle.X.i(OperationIdDataFactory.INSTANCE);
    public final Lazy paymentMethodCache = androidx.lifecycle.X.i(PaymentMethodCacheProvider.INSTANCE);
    public final Lazy paymentMethodDataMapper = androidx.lifecycle.X.i(PaymentMethodDataProvider.INSTANCE);
    public final Lazy paymentMethodResponseMapper = androidx.lifecycle.X.i(PaymentMethodProvider.INSTANCE);
    public final Lazy paymentTypeRepository = androidx.lifecycle.X.i(PaymentTypeDataFactory.INSTANCE);
    public final Lazy purchaseIdDtoDeserializer = androidx.lifecycle.X.i(ProductDataFactory.Companion.getInstance());
    public final Lazy productPurchaseLocalSource = androidx.lifecycle.X.i(ProductPurchaseLocalSourceFactory.INSTANCE);
    public final Lazy productPurchaseRemoteSource = androidx.lifecycle.X.i(ProductDataSourceFactory.INSTANCE);
    public final Lazy productLocalSource = androidx.lifecycle.X.i(ProductRepositoryFactory.INSTANCE);
    public final Lazy publicKeyCache = androidx.lifecycle.X.i(PublicKeyDataFactory.INSTANCE);
    public final Lazy publicKeyDataSource = androidx.lifecycle.X.i(PublicKeyDataSourceFactory.INSTANCE);
    public final Lazy publicKeyVerifier = androidx.lifecycle.X.i(PublicKeyRepositoryFactory.INSTANCE);
    public final Lazy purchaseCreationMapper = androidx.lifecycle.X.i(PurchaseCreationViewModelProvider.INSTANCE);
    public final Lazy purchaseMapper = androidx.lifecycle.X.i(PurchaseDataFactory.Companion.getInstance());
    public final Lazy purchaseResponseMapper = androidx.lifecycle.X.i(PurchaseDataProvider.INSTANCE);
    public final Lazy productPurchaseMapper = androidx.lifecycle.X.i(PurchaseProductDataFactory.INSTANCE);
    public final Lazy productDataSource = androidx.lifecycle.X.i(DefaultProductDataSourceFactory.INSTANCE);
    public final Lazy purchaseResultRepository = androidx.lifecycle.X.i(PurchaseResultFactory.INSTANCE);
    public final Lazy purchaseTypeMapper = androidx.lifecycle.X.i(PurchaseTypeDataFactory.Companion.getInstance());
    public final Lazy sessionStorage = androidx.lifecycle.X.i(SessionFactory.INSTANCE);
    public final Lazy signatureProvider = androidx.lifecycle.X.i(SignatureProviderFactory.INSTANCE);
    public final Lazy subscriptionPurchaseMapper = androidx.lifecycle.X.i(SubscriptionDataFactory.INSTANCE);
    public final Lazy subscriptionPurchaseDataSource = androidx.lifecycle.X.i(SubscriptionDataSourceFactory.INSTANCE);
    public final Lazy currentTimeSource = androidx.lifecycle.X.i(TimestampProvider.INSTANCE);
    public final Lazy userData = androidx.lifecycle.X.i(UserDataFactory.INSTANCE);
    public final Lazy purchaseInfoUiMapper = androidx.lifecycle.X.i(ViewModelMapperFactory.INSTANCE);
    public final Lazy paymentStateUiMapper = androidx.lifecycle.X.i(PaymentStateUiMapperFactory.INSTANCE);
    /**
     * Members the factories read that no factory case builds: plain stand-ins, since billing is
     * not rebuilt.
     */
    public final Lazy clearPaymentOperationIdUseCase = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.payment.operationid.domain.ClearPaymentOperationIdUseCase());
    public final Lazy couponErrorDeserializer = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponErrorDeserializer());
    public final Lazy couponTypeMapper = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponTypeMapper());
    public final Lazy internalPayInteractor = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.InternalPayInteractor());
    public final Lazy internalPayService = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.InternalPayService());
    public final Lazy paymentExtrasDataSource = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasDataSource());
    public final Lazy presentationMapperSource = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapperSource());
    public final Lazy priceFormatter = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.presentation.mapper.PriceFormatter());
    public final Lazy productMapper = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.product.data.ProductMapper());
    public final Lazy productResponseMapper = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.product.data.ProductResponseMapper());
    public final Lazy productPurchaseDataSource = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseDataSource());
    public final Lazy productPurchaseStatusDeserializer = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseStatusDeserializer());
    public final Lazy productPurchaseAmountDeserializer = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseAmountDeserializer());
    public final Lazy productPurchaseSubscriptionDeserializer = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseSubscriptionDeserializer());
    public final Lazy productPurchaseTypeDeserializer = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseTypeDeserializer());
    public final Lazy productPurchaseStatusMapper = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseStatusMapper());
    public final Lazy productPurchaseErrorMapper = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseErrorMapper());
    public final Lazy purchaseResultSource = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.result.data.PurchaseResultSource());
    public final Lazy signatureGenerator = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.network.signature.SignatureGenerator());
    public final Lazy signatureKeyProvider = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.network.signature.SignatureKeyProvider());
    public final Lazy anonymousSessionApi = androidx.lifecycle.X.i(this::buildAnonymousSessionApi);
    public final Lazy purchaseRepositoryHolder = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.purchase.domain.PurchaseRepositoryHolder((ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository) purchaseRepository.getValue()));
    public final Lazy userSessionHolder = androidx.lifecycle.X.i(() -> new ru.rustore.sdk.pay.internal.user.data.UserSessionHolder((ru.rustore.sdk.pay.internal.network.session.SessionRepository) ((DependencyContainer) this).api.getValue()));
    /**
     * Exposed through getConnectionClient(), which casts whatever this Lazy yields to
     * ConnectionClient. The object built here must remain a ConnectionClient, or that getter
     * throws ClassCastException.
     */
    public final Lazy connectionClient = androidx.lifecycle.X.i(new SubscriptionAndNetworkProvider(1, this));
    /**
     * Exposed through getSdkInfoData(), which casts the value to SdkInfoDataSource. The object
     * built here must remain a SdkInfoDataSource, or that getter throws ClassCastException.
     */
    public final Lazy sdkInfoData = androidx.lifecycle.X.i(SdkInfoDataFactory.INSTANCE);

    /**
     * The arguments are stored as given, with no null checks. A null context, id or options is
     * kept as is and only shows up once some factory reads the field.
     */
    public PayComponent(Context context, ConsoleApplicationId consoleApplicationId, MapBuilder<String, Object> options) {
        this.context = context;
        this.consoleApplicationId = consoleApplicationId;
        // The MapBuilder reference itself is stored, not a copy.
        this.options = options;
        // These two calls run after the three fields above are assigned. Unlike the field
        // initializers, the objects built here see context, consoleApplicationId and options
        // already set, though the subclass constructor has not yet run. Their results are not kept
        // in any field, so nothing in this class can read them back.
        androidx.lifecycle.X.i(new TracerAndCardViewModelProvider(this, 0));
        androidx.lifecycle.X.i(new CrashReportInitializer(this));
    }

    /**
     * Static accessor that takes the component as an argument. A null payComponent throws
     * NullPointerException. Calls on the same component return the value held by the same
     * connectionClient Lazy.
     */
    public static final ConnectionClient getConnectionClient(PayComponent payComponent) {
        return (ConnectionClient) payComponent.connectionClient.getValue();
    }

    /** The same as getConnectionClient(this), for callers holding the component. */
    public final ConnectionClient getConnectionClient() {
        return getConnectionClient(this);
    }

    /**
     * Static accessor mirroring getConnectionClient(). A null payComponent throws
     * NullPointerException, and the cast fails with ClassCastException if the Lazy yields anything
     * other than a SdkInfoDataSource.
     */
    public static final SdkInfoDataSource getSdkInfoData(PayComponent payComponent) {
        return (SdkInfoDataSource) payComponent.sdkInfoData.getValue();
    }

    private Object buildAnonymousSessionApi() {
        return new ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionContext(
                (ru.rustore.sdk.pay.internal.network.connection.RequestFactory) requestFactory.getValue(),
                new com.google.common.base.b(), new ru.rustore.sdk.scoring.ScoringManager(),
                new ru.rustore.sdk.pay.internal.network.session.anonymous.AppSignatureFactory(
                        new com.google.android.gms.internal.measurement.B4(2), context),
                (ru.rustore.sdk.pay.internal.network.HttpExceptionMapper) httpExceptionMapper.getValue(), context);
    }
}
