/*
 * Builds the payment SDK's object graph as one component of lazily resolved members: each field
 * wraps a factory in a kotlin.Lazy, and most factories receive this component so they can reach
 * context, consoleApplicationId, options and the other Lazy fields when asked. No member object is
 * built until a caller invokes getValue on its field, so dependencies are resolved on demand in
 * whatever order a call chain pulls them. The static accessors and the private anonymous-session
 * builder read through these same fields and cast the untyped results. One member reads a field of
 * DependencyContainer by casting this, so the component in use has to be that subtype.
 */
package ru.rustore.sdk.pay.internal.di;

import android.content.Context;

import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;
import ru.rustore.sdk.pay.internal.network.connection.ConnectionClient;
import ru.rustore.sdk.pay.internal.sdkinfo.data.SdkInfoDataSource;
import ru.rustore.sdk.pay.model.ConsoleApplicationId;

/**
 * Abstract holder of the graph; the cast in userSessionHolder shows that the concrete instance is
 * expected to be a DependencyContainer, and resolving that member on any other subclass would
 * throw ClassCastException.
 */
public abstract class PayComponent {
    /**
     * Android context handed to factories that need platform access, and passed twice into the
     * anonymous session context built below; it is assigned in the constructor, after every field
     * initializer has already run.
     */
    public final Context context;
    /**
     * Application identifier from the caller, stored as given; factories that take this component
     * can read it once it has been assigned.
     */
    public final ConsoleApplicationId consoleApplicationId;
    /**
     * Option map stored by reference from the MapBuilder the constructor receives, with no copy
     * made here, so it is the same object the caller passed in.
     */
    public final Map<String, Object> options;
    /**
     * Every Lazy from here down is declared raw, so each consumer casts what getValue returns, as
     * getConnectionClient does. Field initializers run before the constructor body, so a factory
     * that read context, consoleApplicationId or options at that moment would see null; keeping
     * construction inside the Lazy defers it until after the constructor has finished.
     */
    public final Lazy analyticsStub = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsConfigFactory(this, 0));
    public final Lazy screenAnalyticsDependencies = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsConfigFactory(this, 1));
    public final Lazy sslPinning = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsConfigFactory(this, 2));
    /**
     * One factory class serves several fields, and the integer passed with the component tells the
     * cases apart, here 1, 2 and 0. Argument order differs between factory classes: some take
     * (int, component) and others (component, int), so a new case has to match the order of its
     * own class.
     */
    public final Lazy paySbpUseCase = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsOrSbpFactory(1, this));
    public final Lazy requestSignatureProvider = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsOrSbpFactory(2, this));
    public final Lazy metricsClient = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsOrSbpFactory(0, this));
    /**
     * Case numbers follow the factory class and not the order of declaration; cases 0, 1 and 2 of
     * this provider feed analyticsDependencies, deviceScoringRepository and bankRepositoryImpl.
     */
    public final Lazy analyticsDependencies = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsProvider(0, this));
    public final Lazy deviceScoringRepository = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsProvider(1, this));
    public final Lazy bankRepositoryImpl = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsProvider(2, this));
    /**
     * Case 1 of this factory is declared before case 0; the order in which fields are declared has
     * no effect on the order in which their objects are built, because nothing is built until
     * getValue.
     */
    public final Lazy getProductPurchaseUseCase = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsScreenOrProductFactory(1, this));
    public final Lazy purchaseAnalyticsTracker = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsScreenOrProductFactory(0, this));
    public final Lazy resultAnalyticsTracker = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsSslProvider(this, 0));
    public final Lazy sslSocketFactory = androidx.lifecycle.SdkHelpers.lazy(new AnalyticsSslProvider(this, 1));
    public final Lazy clearApplicationPurchaseUseCase = androidx.lifecycle.SdkHelpers.lazy(new ApplicationDomainOrControllerFactory(this, 0));
    public final Lazy paymentControllerListener = androidx.lifecycle.SdkHelpers.lazy(new ApplicationDomainOrControllerFactory(this, 1));
    public final Lazy saveApplicationPurchaseUseCase = androidx.lifecycle.SdkHelpers.lazy(new ApplicationUseCaseFactory(this, 0));
    public final Lazy paymentController = androidx.lifecycle.SdkHelpers.lazy(new ApplicationUseCaseFactory(this, 1));
    public final Lazy cardPaymentMethodUseCase = androidx.lifecycle.SdkHelpers.lazy(new CardPaymentProvider(this, 0));
    public final Lazy productRepository = androidx.lifecycle.SdkHelpers.lazy(new CardPaymentProvider(this, 1));
    public final Lazy requestFactory = androidx.lifecycle.SdkHelpers.lazy(new ConnectionOrProductFactory(this, 0));
    public final Lazy productRemoteDataSource = androidx.lifecycle.SdkHelpers.lazy(new ConnectionOrProductFactory(this, 1));
    /**
     * Case 1 of CouponOrReceiptRepositoryFactory builds receiptRepository, while case 0 of the
     * same class is bound to couponDataSource much further down, so both halves of that factory
     * live on this component.
     */
    public final Lazy receiptRepository = androidx.lifecycle.SdkHelpers.lazy(new CouponOrReceiptRepositoryFactory(this, 1));
    /**
     * Only case 1 of CouponDeserializerProvider is bound in this class; the coupon deserializer
     * itself comes from the separate CouponDeserializerFactory singleton.
     */
    public final Lazy anonymousSession = androidx.lifecycle.SdkHelpers.lazy(new CouponDeserializerProvider(1, this));
    public final Lazy couponListMapper = androidx.lifecycle.SdkHelpers.lazy(new CouponMapperAdapterProvider(this, 0));
    public final Lazy bankAppsUseCase = androidx.lifecycle.SdkHelpers.lazy(new CouponMapperAdapterProvider(this, 1));
    public final Lazy urlDataSource = androidx.lifecycle.SdkHelpers.lazy(new CouponMapperProvider(1, this));
    public final Lazy couponNetworkDataSource = androidx.lifecycle.SdkHelpers.lazy(new CouponNetworkProvider(this, 0));
    public final Lazy getSandboxModeUseCase = androidx.lifecycle.SdkHelpers.lazy(new CouponNetworkProvider(this, 1));
    public final Lazy couponRepository = androidx.lifecycle.SdkHelpers.lazy(new CouponRepositoryFactory(this, 0));
    public final Lazy productPurchaseRepository = androidx.lifecycle.SdkHelpers.lazy(new CouponRepositoryFactory(this, 1));
    public final Lazy couponRepositoryImpl = androidx.lifecycle.SdkHelpers.lazy(new CouponRepositoryProvider(this, 0));
    public final Lazy publicCertificatePrefs = androidx.lifecycle.SdkHelpers.lazy(new CouponRepositoryProvider(this, 1));
    public final Lazy applyCouponUseCase = androidx.lifecycle.SdkHelpers.lazy(new CouponUseCaseProvider(this, 0));
    public final Lazy getSelectedCouponUseCase = androidx.lifecycle.SdkHelpers.lazy(new CouponUseCaseProvider(this, 1));
    public final Lazy productPurchaseInteractor = androidx.lifecycle.SdkHelpers.lazy(new DatabaseProvider(0, this));
    public final Lazy productsClient = androidx.lifecycle.SdkHelpers.lazy(new DatabaseProvider(1, this));
    public final Lazy couponListDeserializer = androidx.lifecycle.SdkHelpers.lazy(new DeserializerProvider(this, 0));
    public final Lazy productPurchaseListDeserializer = androidx.lifecycle.SdkHelpers.lazy(new DeserializerProvider(this, 1));
    public final Lazy paymentExtrasMapper = androidx.lifecycle.SdkHelpers.lazy(new ExtrasAndActiveProvider(this, 0));
    public final Lazy activePurchaseInteractor = androidx.lifecycle.SdkHelpers.lazy(new ExtrasAndActiveProvider(this, 1));
    public final Lazy productInteractor = androidx.lifecycle.SdkHelpers.lazy(new MixedMetricsProvider(0, this));
    public final Lazy getBanksUseCase = androidx.lifecycle.SdkHelpers.lazy(new MixedMetricsProvider(1, this));
    public final Lazy paymentRouter = androidx.lifecycle.SdkHelpers.lazy(new MixedServiceProvider(0, this));
    public final Lazy installIdRepository = androidx.lifecycle.SdkHelpers.lazy(new MixedServiceProvider(1, this));
    public final Lazy authorizedSessionContext = androidx.lifecycle.SdkHelpers.lazy(new MixedServiceProvider(2, this));
    public final Lazy couponMapper = androidx.lifecycle.SdkHelpers.lazy(new CouponMapperOrPublicKeyProvider(0, this));
    public final Lazy publicKeyUseCase = androidx.lifecycle.SdkHelpers.lazy(new CouponMapperOrPublicKeyProvider(1, this));
    public final Lazy getSandboxModeUseCaseImpl = androidx.lifecycle.SdkHelpers.lazy(new MixedUseCaseProvider(0, this));
    public final Lazy getPurchasesUseCase = androidx.lifecycle.SdkHelpers.lazy(new MixedUseCaseProvider(1, this));
    public final Lazy getPaymentExtrasUseCase = androidx.lifecycle.SdkHelpers.lazy(new NavigationOrExtrasFactory(1, this));
    public final Lazy payActivityNavigator = androidx.lifecycle.SdkHelpers.lazy(new NavigationOrExtrasFactory(0, this));
    public final Lazy applicationPurchaseRepository = androidx.lifecycle.SdkHelpers.lazy(new NavigationRouterFactory(this, 0));
    public final Lazy navigationRouter = androidx.lifecycle.SdkHelpers.lazy(new NavigationRouterFactory(this, 1));
    public final Lazy publicKeyRepository = androidx.lifecycle.SdkHelpers.lazy(new NavigationRouterFactory(this, 2));
    public final Lazy getOperationIdUseCase = androidx.lifecycle.SdkHelpers.lazy(new OperationIdProvider(this, 0));
    public final Lazy bankAppsDataSource = androidx.lifecycle.SdkHelpers.lazy(new OperationIdProvider(this, 1));
    public final Lazy analyticsTracker = androidx.lifecycle.SdkHelpers.lazy(new PaymentAnalyticsFactory(this, 0));
    public final Lazy paymentDataSource = androidx.lifecycle.SdkHelpers.lazy(new PaymentAnalyticsFactory(this, 1));
    public final Lazy paymentRemoteDataSource = androidx.lifecycle.SdkHelpers.lazy(new PaymentAnalyticsProvider(this, 0));
    public final Lazy payAnalytics = androidx.lifecycle.SdkHelpers.lazy(new PaymentAnalyticsProvider(this, 1));
    public final Lazy paymentRepository = androidx.lifecycle.SdkHelpers.lazy(new PaymentAndProductFactory(this, 0));
    public final Lazy cardPaymentUseCase = androidx.lifecycle.SdkHelpers.lazy(new PaymentAndSignatureProvider(this, 0));
    public final Lazy signatureVerifier = androidx.lifecycle.SdkHelpers.lazy(new PaymentAndSignatureProvider(this, 1));
    public final Lazy paymentExtrasRepository = androidx.lifecycle.SdkHelpers.lazy(new PaymentExtrasHolderProvider(0, this));
    public final Lazy paymentTypeSelector = androidx.lifecycle.SdkHelpers.lazy(new PaymentExtrasHolderProvider(1, this));
    public final Lazy paymentTypeInteractor = androidx.lifecycle.SdkHelpers.lazy(new PaymentTypeProvider(this, 0));
    public final Lazy anonymousSessionProvider = androidx.lifecycle.SdkHelpers.lazy(new PaymentTypeProvider(this, 1));
    public final Lazy paymentMapper = androidx.lifecycle.SdkHelpers.lazy(new PaymentUrlProvider(this, 0));
    public final Lazy urlRepository = androidx.lifecycle.SdkHelpers.lazy(new PaymentUrlProvider(this, 1));
    public final Lazy paymentUiMapper = androidx.lifecycle.SdkHelpers.lazy(new PresentationAnalyticsProvider(this, 0));
    public final Lazy paymentAnalytics = androidx.lifecycle.SdkHelpers.lazy(new PresentationAnalyticsProvider(this, 1));
    public final Lazy presentationMapper = androidx.lifecycle.SdkHelpers.lazy(new PresentationMapperOrDeviceIdFactory(this, 0));
    public final Lazy deviceIdProvider = androidx.lifecycle.SdkHelpers.lazy(new PresentationMapperOrDeviceIdFactory(this, 1));
    public final Lazy sessionManagerHolder = androidx.lifecycle.SdkHelpers.lazy(new PresentationMapperOrDeviceIdFactory(this, 2));
    public final Lazy productPurchaseUseCase = androidx.lifecycle.SdkHelpers.lazy(new ProductAndRequestFactory(this, 0));
    public final Lazy applicationPurchaseRemoteSource = androidx.lifecycle.SdkHelpers.lazy(new ProductAndRequestFactory(this, 1));
    /**
     * Only case 1 of ProductDomainFactory appears among these fields.
     */
    public final Lazy productDomainUseCase = androidx.lifecycle.SdkHelpers.lazy(new ProductDomainFactory(this, 1));
    public final Lazy productPurchaseHttpClient = androidx.lifecycle.SdkHelpers.lazy(new ProductHttpProvider(0, this));
    public final Lazy activePurchaseUseCase = androidx.lifecycle.SdkHelpers.lazy(new ProductHttpProvider(1, this));
    public final Lazy productPurchaseRemoteDataSource = androidx.lifecycle.SdkHelpers.lazy(new ProductOrNavigationFactory(this, 0));
    public final Lazy navigatorHolder = androidx.lifecycle.SdkHelpers.lazy(new ProductOrNavigationFactory(this, 1));
    /**
     * Only case 1 of ProductPurchaseProvider is bound here, giving payRouter.
     */
    public final Lazy payRouter = androidx.lifecycle.SdkHelpers.lazy(new ProductPurchaseProvider(this, 1));
    public final Lazy publicKeyStore = androidx.lifecycle.SdkHelpers.lazy(new PublicKeyStoreFactory(this, 0));
    public final Lazy purchaseResultUseCase = androidx.lifecycle.SdkHelpers.lazy(new PublicKeyStoreFactory(this, 1));
    public final Lazy applicationPurchaseUseCase = androidx.lifecycle.SdkHelpers.lazy(new PurchaseApplicationProvider(this, 0));
    public final Lazy bankDataSource = androidx.lifecycle.SdkHelpers.lazy(new PurchaseApplicationProvider(this, 1));
    public final Lazy purchaseDataMapper = androidx.lifecycle.SdkHelpers.lazy(new PurchaseDataBuilderProvider(this, 0));
    public final Lazy networkAppVersionProvider = androidx.lifecycle.SdkHelpers.lazy(new PurchaseDataBuilderProvider(this, 1));
    public final Lazy purchaseRepository = androidx.lifecycle.SdkHelpers.lazy(new PurchaseDataOrPayFactory(this, 0));
    public final Lazy payInteractor = androidx.lifecycle.SdkHelpers.lazy(new PurchaseDataOrPayFactory(this, 1));
    public final Lazy purchaseRemoteDataSource = androidx.lifecycle.SdkHelpers.lazy(new PurchaseRepositoryProvider(this, 0));
    public final Lazy cardRepository = androidx.lifecycle.SdkHelpers.lazy(new PurchaseRepositoryProvider(this, 1));
    public final Lazy getPurchaseResultUseCase = androidx.lifecycle.SdkHelpers.lazy(new PurchaseResultProvider(0, this));
    public final Lazy authorizedSessionFactory = androidx.lifecycle.SdkHelpers.lazy(new PurchaseResultProvider(1, this));
    public final Lazy resultRouter = androidx.lifecycle.SdkHelpers.lazy(new RouterAndUrlProvider(this, 0));
    public final Lazy paymentLauncher = androidx.lifecycle.SdkHelpers.lazy(new RouterAndUrlProvider(this, 1));
    /**
     * RouterOrAnalyticsFactory is bound with cases 1 and 2 only, yielding paymentAnalyticsTracker
     * and payService.
     */
    public final Lazy paymentAnalyticsTracker = androidx.lifecycle.SdkHelpers.lazy(new RouterOrAnalyticsFactory(this, 1));
    public final Lazy payService = androidx.lifecycle.SdkHelpers.lazy(new RouterOrAnalyticsFactory(this, 2));
    public final Lazy routerImpl = androidx.lifecycle.SdkHelpers.lazy(new RouterReceiptFactory(this, 0));
    public final Lazy receiptMapper = androidx.lifecycle.SdkHelpers.lazy(new RouterReceiptFactory(this, 1));
    public final Lazy router = androidx.lifecycle.SdkHelpers.lazy(new SandboxDataFactory(this, 0));
    public final Lazy sandboxDataSource = androidx.lifecycle.SdkHelpers.lazy(new SandboxDataFactory(this, 1));
    public final Lazy paySberPayUseCase = androidx.lifecycle.SdkHelpers.lazy(new SignatureOrSberPayFactory(this, 1));
    public final Lazy publicKeyApi = androidx.lifecycle.SdkHelpers.lazy(new SignatureOrSberPayFactory(this, 2));
    public final Lazy subscriptionPurchaseRepository = androidx.lifecycle.SdkHelpers.lazy(new SubscriptionAndNetworkProvider(0, this));
    /**
     * Case 2 of SubscriptionAndNetworkProvider gives tracerAvailable; case 0 gives
     * subscriptionPurchaseRepository above and case 1 gives connectionClient near the end of the
     * field list.
     */
    public final Lazy tracerAvailable = androidx.lifecycle.SdkHelpers.lazy(new SubscriptionAndNetworkProvider(2, this));
    public final Lazy paymentProcessor = androidx.lifecycle.SdkHelpers.lazy(new TaskFactory(this, 0));
    public final Lazy activePurchaseRepository = androidx.lifecycle.SdkHelpers.lazy(new TaskFactory(this, 1));
    public final Lazy bankRepository = androidx.lifecycle.SdkHelpers.lazy(new TaskFactory(this, 2));
    public final Lazy tracer = androidx.lifecycle.SdkHelpers.lazy(new TracerAndCardViewModelProvider(this, 0));
    public final Lazy cardViewModel = androidx.lifecycle.SdkHelpers.lazy(new TracerAndCardViewModelProvider(this, 1));
    public final Lazy userScoringInteractor = androidx.lifecycle.SdkHelpers.lazy(new UserScoringFactory(0, this));
    public final Lazy purchaseApplicationUseCase = androidx.lifecycle.SdkHelpers.lazy(new UserScoringFactory(1, this));
    public final Lazy purchaseInteractor = androidx.lifecycle.SdkHelpers.lazy(new ViewModelFactoryProvider(0, this));
    public final Lazy appVersionRepository = androidx.lifecycle.SdkHelpers.lazy(new ViewModelFactoryProvider(1, this));
    /**
     * Bound in the same (int, component) form as the other case-numbered factories, with case 1
     * giving analyticsSender.
     */
    public final Lazy analyticsSender = androidx.lifecycle.SdkHelpers.lazy(new ZipClasspathLoader(1, this));
    /**
     * From here the factories are singletons taken through INSTANCE and receive no component, so
     * what they build cannot depend on this component's context, options or other members. Each
     * component still holds its own Lazy around the shared factory.
     */
    public final Lazy activePurchaseLocalDataSource = androidx.lifecycle.SdkHelpers.lazy(ActivePurchaseDataFactory.INSTANCE);
    public final Lazy activePurchaseMapper = androidx.lifecycle.SdkHelpers.lazy(ActivePurchaseDataProvider.INSTANCE);
    public final Lazy analyticsEventBuilder = androidx.lifecycle.SdkHelpers.lazy(AnalyticsFactory.INSTANCE);
    public final Lazy anonymousSessionHolder = androidx.lifecycle.SdkHelpers.lazy(AnonymousSessionFactory.INSTANCE);
    public final Lazy applicationDataSource = androidx.lifecycle.SdkHelpers.lazy(ApplicationDataFactory.INSTANCE);
    public final Lazy applicationPurchaseLocalSource = androidx.lifecycle.SdkHelpers.lazy(ApplicationDataSourceFactory.INSTANCE);
    public final Lazy applicationPurchaseMapper = androidx.lifecycle.SdkHelpers.lazy(ApplicationRepositoryFactory.INSTANCE);
    public final Lazy cardPaymentDataSource = androidx.lifecycle.SdkHelpers.lazy(CardDataFactory.INSTANCE);
    public final Lazy timeProvider = androidx.lifecycle.SdkHelpers.lazy(ClockProvider.INSTANCE);
    public final Lazy couponLocalDataSource = androidx.lifecycle.SdkHelpers.lazy(CouponLocalDataSourceFactory.INSTANCE);
    public final Lazy couponDataSource = androidx.lifecycle.SdkHelpers.lazy(new CouponOrReceiptRepositoryFactory(this, 0)); // the fullest of the two CouponDataSource factories
    public final Lazy couponDeserializer = androidx.lifecycle.SdkHelpers.lazy(CouponDeserializerFactory.INSTANCE);
    public final Lazy couponStatusMapper = androidx.lifecycle.SdkHelpers.lazy(CouponStatusMapperProvider.INSTANCE);
    public final Lazy errorViewModel = androidx.lifecycle.SdkHelpers.lazy(ErrorViewModelFactory.INSTANCE);
    public final Lazy paymentMethodUiMapper = androidx.lifecycle.SdkHelpers.lazy(MapperFactory.INSTANCE);
    public final Lazy httpExceptionMapper = androidx.lifecycle.SdkHelpers.lazy(NetworkClientFactory.INSTANCE);
    public final Lazy paymentOperationIdRepository = androidx.lifecycle.SdkHelpers.lazy(OperationIdDataFactory.INSTANCE);
    public final Lazy paymentMethodCache = androidx.lifecycle.SdkHelpers.lazy(PaymentMethodCacheProvider.INSTANCE);
    public final Lazy paymentMethodDataMapper = androidx.lifecycle.SdkHelpers.lazy(PaymentMethodDataProvider.INSTANCE);
    public final Lazy paymentMethodResponseMapper = androidx.lifecycle.SdkHelpers.lazy(PaymentMethodProvider.INSTANCE);
    public final Lazy paymentTypeRepository = androidx.lifecycle.SdkHelpers.lazy(PaymentTypeDataFactory.INSTANCE);
    /**
     * This factory is reached through Companion.getInstance() rather than an INSTANCE field, as
     * are purchaseMapper and purchaseTypeMapper; the result is still a shared factory that takes
     * no component.
     */
    public final Lazy purchaseIdDtoDeserializer = androidx.lifecycle.SdkHelpers.lazy(ProductDataFactory.Companion.getInstance());
    public final Lazy productPurchaseLocalSource = androidx.lifecycle.SdkHelpers.lazy(ProductPurchaseLocalSourceFactory.INSTANCE);
    public final Lazy productPurchaseRemoteSource = androidx.lifecycle.SdkHelpers.lazy(ProductDataSourceFactory.INSTANCE);
    public final Lazy productLocalSource = androidx.lifecycle.SdkHelpers.lazy(ProductRepositoryFactory.INSTANCE);
    public final Lazy publicKeyCache = androidx.lifecycle.SdkHelpers.lazy(PublicKeyDataFactory.INSTANCE);
    public final Lazy publicKeyDataSource = androidx.lifecycle.SdkHelpers.lazy(PublicKeyDataSourceFactory.INSTANCE);
    public final Lazy publicKeyVerifier = androidx.lifecycle.SdkHelpers.lazy(PublicKeyRepositoryFactory.INSTANCE);
    public final Lazy purchaseCreationMapper = androidx.lifecycle.SdkHelpers.lazy(PurchaseCreationViewModelProvider.INSTANCE);
    public final Lazy purchaseMapper = androidx.lifecycle.SdkHelpers.lazy(PurchaseDataFactory.Companion.getInstance());
    public final Lazy purchaseResponseMapper = androidx.lifecycle.SdkHelpers.lazy(PurchaseDataProvider.INSTANCE);
    public final Lazy productPurchaseMapper = androidx.lifecycle.SdkHelpers.lazy(PurchaseProductDataFactory.INSTANCE);
    public final Lazy productDataSource = androidx.lifecycle.SdkHelpers.lazy(DefaultProductDataSourceFactory.INSTANCE);
    public final Lazy purchaseResultRepository = androidx.lifecycle.SdkHelpers.lazy(PurchaseResultFactory.INSTANCE);
    public final Lazy purchaseTypeMapper = androidx.lifecycle.SdkHelpers.lazy(PurchaseTypeDataFactory.Companion.getInstance());
    public final Lazy sessionStorage = androidx.lifecycle.SdkHelpers.lazy(SessionFactory.INSTANCE);
    public final Lazy signatureProvider = androidx.lifecycle.SdkHelpers.lazy(SignatureProviderFactory.INSTANCE);
    public final Lazy subscriptionPurchaseMapper = androidx.lifecycle.SdkHelpers.lazy(SubscriptionDataFactory.INSTANCE);
    public final Lazy subscriptionPurchaseDataSource = androidx.lifecycle.SdkHelpers.lazy(SubscriptionDataSourceFactory.INSTANCE);
    public final Lazy currentTimeSource = androidx.lifecycle.SdkHelpers.lazy(TimestampProvider.INSTANCE);
    public final Lazy userData = androidx.lifecycle.SdkHelpers.lazy(UserDataFactory.INSTANCE);
    public final Lazy purchaseInfoUiMapper = androidx.lifecycle.SdkHelpers.lazy(ViewModelMapperFactory.INSTANCE);
    public final Lazy paymentStateUiMapper = androidx.lifecycle.SdkHelpers.lazy(PaymentStateUiMapperFactory.INSTANCE);
    /**
     * Members the factories read that no factory case builds: plain stand-ins, since billing is
     * not rebuilt.
     */
    public final Lazy clearPaymentOperationIdUseCase = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.payment.operationid.domain.ClearPaymentOperationIdUseCase());
    /**
     * These lambdas call no-argument constructors directly and take nothing from the component, so
     * each yields an object that is independent of context and options.
     */
    public final Lazy couponErrorDeserializer = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.coupon.data.deserializer.CouponErrorDeserializer());
    public final Lazy couponTypeMapper = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.coupon.data.mapper.CouponTypeMapper());
    public final Lazy internalPayInteractor = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.InternalPayInteractor());
    public final Lazy internalPayService = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.InternalPayService());
    public final Lazy paymentExtrasDataSource = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.payment.extras.data.PaymentExtrasDataSource());
    public final Lazy presentationMapperSource = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.presentation.mapper.PresentationMapperSource());
    public final Lazy priceFormatter = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.presentation.mapper.PriceFormatter());
    public final Lazy productMapper = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.product.data.ProductMapper());
    public final Lazy productResponseMapper = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.product.data.ProductResponseMapper());
    public final Lazy productPurchaseDataSource = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseDataSource());
    public final Lazy productPurchaseStatusDeserializer = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseStatusDeserializer());
    public final Lazy productPurchaseAmountDeserializer = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseAmountDeserializer());
    public final Lazy productPurchaseSubscriptionDeserializer = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseSubscriptionDeserializer());
    public final Lazy productPurchaseTypeDeserializer = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseTypeDeserializer());
    public final Lazy productPurchaseStatusMapper = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseStatusMapper());
    public final Lazy productPurchaseErrorMapper = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.product.data.ProductPurchaseErrorMapper());
    public final Lazy purchaseResultSource = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.result.data.PurchaseResultSource());
    public final Lazy signatureGenerator = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.network.signature.SignatureGenerator());
    public final Lazy signatureKeyProvider = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.network.signature.SignatureKeyProvider());
    /**
     * Method reference to buildAnonymousSessionApi, so that builder runs when this Lazy is first
     * resolved, and it in turn resolves requestFactory and httpExceptionMapper.
     */
    public final Lazy anonymousSessionApi = androidx.lifecycle.SdkHelpers.lazy(this::buildAnonymousSessionApi);
    /**
     * Resolving this member forces purchaseRepository first and casts it to PurchaseRepository, so
     * a cast failure there surfaces here rather than at the repository field.
     */
    public final Lazy purchaseRepositoryHolder = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.purchase.domain.PurchaseRepositoryHolder((ru.rustore.sdk.pay.internal.purchase.data.PurchaseRepository) purchaseRepository.getValue()));
    /**
     * Reads the api field of DependencyContainer through a cast of this and treats its value as a
     * SessionRepository; both casts happen only on first resolution, not while the component is
     * being built.
     */
    public final Lazy userSessionHolder = androidx.lifecycle.SdkHelpers.lazy(() -> new ru.rustore.sdk.pay.internal.user.data.UserSessionHolder((ru.rustore.sdk.pay.internal.network.session.SessionRepository) ((DependencyContainer) this).api.getValue()));
    /**
     * Declared after the other case-numbered factories yet built by case 1 of the same provider
     * used for subscriptionPurchaseRepository and tracerAvailable; getConnectionClient reads
     * through this field.
     */
    public final Lazy connectionClient = androidx.lifecycle.SdkHelpers.lazy(new SubscriptionAndNetworkProvider(1, this));
    /**
     * Backed by a singleton factory that takes no component, so the SDK info data source does not
     * depend on this component's context or options.
     */
    public final Lazy sdkInfoData = androidx.lifecycle.SdkHelpers.lazy(SdkInfoDataFactory.INSTANCE);

    /**
     * Takes the options as a MapBuilder but keeps them only as a Map; by the time this body runs
     * every Lazy field already exists but none has been resolved.
     */
    public PayComponent(Context context, ConsoleApplicationId consoleApplicationId, MapBuilder<String, Object> options) {
        // These assignments are what later factory calls depend on: a member resolved after the
        // constructor sees context, consoleApplicationId and options set.
        this.context = context;
        this.consoleApplicationId = consoleApplicationId;
        this.options = options;
        androidx.lifecycle.SdkHelpers.lazy(new TracerAndCardViewModelProvider(this, 0));
        androidx.lifecycle.SdkHelpers.lazy(new CrashReportInitializer(this));
    }

    /**
     * Static entry point that resolves connectionClient on the given component and casts it; a
     * null component makes the field read throw NullPointerException, and a factory result of
     * another type throws ClassCastException.
     */
    public static final ConnectionClient getConnectionClient(PayComponent payComponent) {
        return (ConnectionClient) payComponent.connectionClient.getValue();
    }

    /** The same as getConnectionClient(this), for callers holding the component. */
    public final ConnectionClient getConnectionClient() {
        // Delegates to the static form, so both paths share the one connectionClient Lazy of this
        // component.
        return getConnectionClient(this);
    }

    /**
     * Static entry point that resolves sdkInfoData and casts it to SdkInfoDataSource; the value
     * comes from a singleton factory, so it does not depend on what this component was created
     * with.
     */
    public static final SdkInfoDataSource getSdkInfoData(PayComponent payComponent) {
        return (SdkInfoDataSource) payComponent.sdkInfoData.getValue();
    }

    /**
     * Used only through the anonymousSessionApi field, which calls it when that Lazy is resolved.
     * It resolves requestFactory and httpExceptionMapper from this component, creates its
     * remaining helpers fresh on each call, and passes context both to the signature factory and
     * to the session context itself.
     */
    private Object buildAnonymousSessionApi() {
        // The argument order is fixed by the AnonymousSessionContext constructor: request factory,
        // two helper objects, a signature factory built from a helper and context, the exception
        // mapper, then context again.
        return new ru.rustore.sdk.pay.internal.network.session.anonymous.AnonymousSessionContext(
                (ru.rustore.sdk.pay.internal.network.connection.RequestFactory) requestFactory.getValue(),
                new com.google.common.base.b(), new ru.rustore.sdk.scoring.ScoringManager(),
                new ru.rustore.sdk.pay.internal.network.session.anonymous.AppSignatureFactory(
                        new com.google.android.gms.internal.measurement.B4(2), context),
                (ru.rustore.sdk.pay.internal.network.HttpExceptionMapper) httpExceptionMapper.getValue(), context);
    }
}
