package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
import com.norroria.welreza.client.android.di.module.TariffModule;
import com.norroria.welreza.client.android.di.module.TechbreakModule;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.WorkManagerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule;
import com.norroria.welreza.client.android.di.module.data.BlanksModule;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule;
import com.norroria.welreza.client.android.di.module.data.EuvModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;

/**
 * This class holds no state; all use goes through the static builder().
 */
@DaggerGenerated
public final class DaggerPresentationComponent {
    /**
     * The Builder constructor is private, so this is the only way to get one. Each call returns a
     * fresh Builder with every field null, and it shares no modules with Builders from earlier
     * calls.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs for one PresentationComponent. Nothing here is synchronized, so filling
     * one Builder from several threads needs outside coordination.
     */
    public static final class Builder {
        /**
         * Must be non-null by the time build() runs. It is checked there, not when the field is
         * declared or first read.
         */
        private AppComponentDependencies appComponentDependencies;

        private MobileAdsDependencies mobileAdsDependencies;

        /**
         * This and the module fields below start null and are assigned only inside build(). A
         * Builder that has never been built holds no module instances.
         */
        private RetrofitModule retrofitModule;

        private PresentationModule presentationModule;

        private ChatDataModule chatDataModule;

        private MapModule mapModule;

        private LocationDataModule locationDataModule;

        private ViewModelFormatterModule viewModelFormatterModule;

        private NetworkModule networkModule;

        private BlanksModule blanksModule;

        private StorageModule storageModule;

        private NotificationChannelModule notificationChannelModule;

        private GsonModule gsonModule;

        private SynchronizationModule synchronizationModule;

        private AdvBannerModule advBannerModule;

        private StoriesModule storiesModule;

        private PowerOfAttorneyModule powerOfAttorneyModule;

        private ClaimsModule claimsModule;

        private RalveNoModule ralveNoModule;

        private ShelfLifeModule shelfLifeModule;

        private TariffModule tariffModule;

        private HomeSectionsModule homeSectionsModule;

        private NotificationCenterModule notificationCenterModule;

        private TnVadCodeSearchModule tnVadCodeSearchModule;

        private CalendarEventModule calendarEventModule;

        private DeclarationClarificationModule declarationClarificationModule;

        private EuvModule euvModule;

        private TechbreakModule techbreakModule;

        private AddressModule addressModule;

        private ServiceTypesModule serviceTypesModule;

        private WorkManagerModule workManagerModule;

        /**
         * There is no default for this dependency, so build() fails unless this has been called.
         * Calling it again replaces the earlier value, and only the last object passed before
         * build() reaches the component.
         */
        public Builder mobileAdsDependencies(MobileAdsDependencies mobileAdsDependencies) {
            this.mobileAdsDependencies = Preconditions.checkNotNull(mobileAdsDependencies);
            return this;
        }

        /**
         * Same rule as mobileAdsDependencies: required, last call wins. build() checks this one
         * before the ads dependency.
         */
        public Builder setAppComponentDependencies(AppComponentDependencies appComponentDependencies) {
            this.appComponentDependencies = Preconditions.checkNotNull(appComponentDependencies);
            return this;
        }

        /**
         * Every module field still null gets a new instance before the two dependency checks run.
         * So a Builder whose dependencies are missing still constructs all 29 modules before
         * checkBuilderRequirement throws. The new modules stay in the Builder's fields, so a
         * second build() on the same Builder reuses them. Two components built that way share one
         * RetrofitModule, one PresentationModule and so on, but each gets its own
         * PresentationComponentImpl.
         */
        public PresentationComponent build() {
            // No method of this Builder assigns a module field, so on the first build() each of
            // these branches runs and every module comes from its no-argument constructor. This
            // method passes no module into another module's constructor, so reordering these
            // blocks changes only the order in which the constructors run.
            if (this.retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (this.presentationModule == null) {
                this.presentationModule = new PresentationModule();
            }
            if (this.chatDataModule == null) {
                this.chatDataModule = new ChatDataModule();
            }
            if (this.mapModule == null) {
                this.mapModule = new MapModule();
            }
            if (this.locationDataModule == null) {
                this.locationDataModule = new LocationDataModule();
            }
            if (this.viewModelFormatterModule == null) {
                this.viewModelFormatterModule = new ViewModelFormatterModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.blanksModule == null) {
                this.blanksModule = new BlanksModule();
            }
            if (this.storageModule == null) {
                this.storageModule = new StorageModule();
            }
            if (this.notificationChannelModule == null) {
                this.notificationChannelModule = new NotificationChannelModule();
            }
            if (this.gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (this.synchronizationModule == null) {
                this.synchronizationModule = new SynchronizationModule();
            }
            if (this.advBannerModule == null) {
                this.advBannerModule = new AdvBannerModule();
            }
            if (this.storiesModule == null) {
                this.storiesModule = new StoriesModule();
            }
            if (this.powerOfAttorneyModule == null) {
                this.powerOfAttorneyModule = new PowerOfAttorneyModule();
            }
            if (this.claimsModule == null) {
                this.claimsModule = new ClaimsModule();
            }
            if (this.ralveNoModule == null) {
                this.ralveNoModule = new RalveNoModule();
            }
            if (this.shelfLifeModule == null) {
                this.shelfLifeModule = new ShelfLifeModule();
            }
            if (this.tariffModule == null) {
                this.tariffModule = new TariffModule();
            }
            if (this.homeSectionsModule == null) {
                this.homeSectionsModule = new HomeSectionsModule();
            }
            if (this.notificationCenterModule == null) {
                this.notificationCenterModule = new NotificationCenterModule();
            }
            if (this.tnVadCodeSearchModule == null) {
                this.tnVadCodeSearchModule = new TnVadCodeSearchModule();
            }
            if (this.calendarEventModule == null) {
                this.calendarEventModule = new CalendarEventModule();
            }
            if (this.declarationClarificationModule == null) {
                this.declarationClarificationModule = new DeclarationClarificationModule();
            }
            if (this.euvModule == null) {
                this.euvModule = new EuvModule();
            }
            if (this.techbreakModule == null) {
                this.techbreakModule = new TechbreakModule();
            }
            if (this.addressModule == null) {
                this.addressModule = new AddressModule();
            }
            if (this.serviceTypesModule == null) {
                this.serviceTypesModule = new ServiceTypesModule();
            }
            if (this.workManagerModule == null) {
                this.workManagerModule = new WorkManagerModule();
            }
            // Neither dependency object has a default. If either setter was never called,
            // checkBuilderRequirement throws IllegalStateException naming the missing class, and
            // no component is created. The AppComponentDependencies check runs first, so when both
            // are missing the message names only that one.
            Preconditions.checkBuilderRequirement(this.appComponentDependencies, AppComponentDependencies.class);
            Preconditions.checkBuilderRequirement(this.mobileAdsDependencies, MobileAdsDependencies.class);
            // The constructor takes its arguments by position: the 29 modules in the order they
            // are defaulted above, then appComponentDependencies and mobileAdsDependencies, 31
            // arguments in all. Adding a module means adding its Builder field, its default block
            // in build() and its argument at the matching position here.
            return new PresentationComponentImpl(this.retrofitModule, this.presentationModule, this.chatDataModule, this.mapModule, this.locationDataModule, this.viewModelFormatterModule, this.networkModule, this.blanksModule, this.storageModule, this.notificationChannelModule, this.gsonModule, this.synchronizationModule, this.advBannerModule, this.storiesModule, this.powerOfAttorneyModule, this.claimsModule, this.ralveNoModule, this.shelfLifeModule, this.tariffModule, this.homeSectionsModule, this.notificationCenterModule, this.tnVadCodeSearchModule, this.calendarEventModule, this.declarationClarificationModule, this.euvModule, this.techbreakModule, this.addressModule, this.serviceTypesModule, this.workManagerModule, this.appComponentDependencies, this.mobileAdsDependencies);
        }

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {}
    }

    /**
     * This type is private, so callers reach it only through the PresentationComponent interface
     * returned by build(). The provider fields below are package-private, raw-typed and not final.
     * Until one is assigned it is null, and calling get() on it throws NullPointerException rather
     * than a dependency error.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        // Providers for the component's bindings
        Provider bindingProvider1;
        Provider bindingProvider2;
        Provider bindingProvider3;
        Provider bindingProvider4;
        Provider bindingProvider5;
        Provider bindingProvider6;
        Provider bindingProvider7;
        Provider bindingProvider8;
        Provider bindingProvider9;
        Provider bindingProvider10;
        Provider bindingProvider11;
        Provider bindingProvider12;
        Provider bindingProvider13;
        Provider bindingProvider14;
        Provider bindingProvider15;
        Provider bindingProvider16;
        Provider bindingProvider17;
        Provider bindingProvider18;
        Provider bindingProvider19;
        Provider bindingProvider20;
        Provider bindingProvider21;
        Provider bindingProvider22;
        Provider bindingProvider23;
        Provider bindingProvider24;
        Provider bindingProvider25;
        Provider bindingProvider26;
        Provider bindingProvider27;
        Provider bindingProvider28;
        Provider bindingProvider29;
        Provider bindingProvider30;
        Provider bindingProvider31;
        Provider bindingProvider32;
        Provider bindingProvider33;
        Provider bindingProvider34;
        Provider bindingProvider35;
        Provider bindingProvider36;
        Provider bindingProvider37;
        Provider bindingProvider38;
        Provider bindingProvider39;
        Provider bindingProvider40;
        Provider bindingProvider41;
        Provider bindingProvider42;
        Provider bindingProvider43;
        Provider bindingProvider44;
        Provider bindingProvider45;
        Provider bindingProvider46;
        Provider bindingProvider47;
        Provider bindingProvider48;
        Provider bindingProvider49;
        Provider bindingProvider50;
        Provider bindingProvider51;
        Provider bindingProvider52;
        Provider bindingProvider53;
        Provider bindingProvider54;
        Provider bindingProvider55;
        Provider bindingProvider56;
        Provider bindingProvider57;
        Provider bindingProvider58;
        Provider bindingProvider59;
        Provider bindingProvider60;
        Provider bindingProvider61;
        Provider bindingProvider62;
        Provider bindingProvider63;
        Provider bindingProvider64;
        Provider bindingProvider65;
        Provider bindingProvider66;
        Provider bindingProvider67;
        Provider bindingProvider68;
        Provider bindingProvider69;
        Provider bindingProvider70;
        Provider bindingProvider71;
        Provider bindingProvider72;
        Provider bindingProvider73;
        Provider bindingProvider74;
        Provider bindingProvider75;
        Provider bindingProvider76;
        Provider bindingProvider77;
        Provider bindingProvider78;
        Provider bindingProvider79;
        Provider bindingProvider80;
        Provider bindingProvider81;
        Provider bindingProvider82;
        Provider bindingProvider83;
        Provider bindingProvider84;
        Provider bindingProvider85;
        Provider bindingProvider86;
        Provider bindingProvider87;
        Provider bindingProvider88;
        Provider bindingProvider89;
        Provider bindingProvider90;
        Provider bindingProvider91;
        Provider bindingProvider92;
        Provider bindingProvider93;
        Provider bindingProvider94;
        Provider bindingProvider95;
        Provider bindingProvider96;
        Provider bindingProvider97;
        Provider bindingProvider98;
        Provider bindingProvider99;
        Provider bindingProvider100;
        Provider bindingProvider101;
        Provider bindingProvider102;
        Provider bindingProvider103;
        Provider bindingProvider104;
        Provider bindingProvider105;
        Provider bindingProvider106;
        Provider bindingProvider107;
        Provider bindingProvider108;
        Provider bindingProvider109;
        Provider bindingProvider110;
        Provider bindingProvider111;
        Provider bindingProvider112;
        Provider bindingProvider113;
        Provider bindingProvider114;
        Provider bindingProvider115;
        Provider bindingProvider116;
        Provider bindingProvider117;
        Provider bindingProvider118;
        Provider bindingProvider119;
        Provider bindingProvider120;
        Provider bindingProvider121;
        Provider bindingProvider122;
        Provider bindingProvider123;
        Provider bindingProvider124;
        Provider bindingProvider125;
        Provider bindingProvider126;
        Provider bindingProvider127;
        Provider bindingProvider128;
        Provider bindingProvider129;
        Provider bindingProvider130;
        Provider bindingProvider131;
        Provider bindingProvider132;
        Provider bindingProvider133;
        Provider bindingProvider134;
        Provider bindingProvider135;
        Provider bindingProvider136;
        Provider bindingProvider137;
        Provider bindingProvider138;
        Provider bindingProvider139;
        Provider bindingProvider140;
        Provider bindingProvider141;
        Provider bindingProvider142;
        Provider bindingProvider143;
        Provider bindingProvider144;
        Provider bindingProvider145;
        Provider bindingProvider146;
        Provider bindingProvider147;
        Provider bindingProvider148;
        Provider bindingProvider149;
        Provider bindingProvider150;
        Provider bindingProvider151;
        Provider bindingProvider152;
        Provider bindingProvider153;
        Provider bindingProvider154;
        Provider bindingProvider155;
        Provider bindingProvider156;
        Provider bindingProvider157;
        Provider bindingProvider158;
        Provider bindingProvider159;
        Provider bindingProvider160;
        Provider bindingProvider161;
        Provider bindingProvider162;
        Provider bindingProvider163;
        Provider bindingProvider164;
        Provider bindingProvider165;
        Provider bindingProvider166;
        Provider bindingProvider167;
        Provider bindingProvider168;
        Provider bindingProvider169;
        Provider bindingProvider170;
        Provider bindingProvider171;
        Provider bindingProvider172;
        Provider bindingProvider173;
        Provider bindingProvider174;
        Provider bindingProvider175;
        Provider bindingProvider176;
        Provider bindingProvider177;
        Provider bindingProvider178;
        Provider bindingProvider179;
        Provider bindingProvider180;
        Provider bindingProvider181;
        Provider bindingProvider182;
        Provider bindingProvider183;
        Provider bindingProvider184;
        Provider bindingProvider185;
        Provider bindingProvider186;
        Provider bindingProvider187;
        Provider bindingProvider188;
        Provider bindingProvider189;
        Provider bindingProvider190;
        Provider bindingProvider191;
        Provider bindingProvider192;
        Provider bindingProvider193;
        Provider bindingProvider194;
        Provider bindingProvider195;
        Provider bindingProvider196;
        Provider bindingProvider197;
        Provider bindingProvider198;
        Provider bindingProvider199;
        Provider bindingProvider200;
        Provider bindingProvider201;
        Provider bindingProvider202;
        Provider bindingProvider203;
        Provider bindingProvider204;
        Provider bindingProvider205;
        Provider bindingProvider206;
        Provider bindingProvider207;
        Provider bindingProvider208;
        Provider bindingProvider209;
        Provider bindingProvider210;
        Provider bindingProvider211;
        Provider bindingProvider212;
        Provider bindingProvider213;
        Provider bindingProvider214;
        Provider bindingProvider215;
        Provider bindingProvider216;
        Provider bindingProvider217;
        Provider bindingProvider218;
        Provider bindingProvider219;
        Provider bindingProvider220;
        Provider bindingProvider221;
        Provider bindingProvider222;
        Provider bindingProvider223;
        Provider bindingProvider224;
        Provider bindingProvider225;
        Provider bindingProvider226;
        Provider bindingProvider227;
        Provider bindingProvider228;
        Provider bindingProvider229;
        Provider bindingProvider230;
        Provider bindingProvider231;
        Provider bindingProvider232;
        Provider bindingProvider233;
        Provider bindingProvider234;
        Provider bindingProvider235;
        Provider bindingProvider236;
        Provider bindingProvider237;
        Provider bindingProvider238;
        Provider bindingProvider239;
        Provider bindingProvider240;
        Provider bindingProvider241;
        Provider bindingProvider242;
        Provider bindingProvider243;
        Provider bindingProvider244;
        Provider bindingProvider245;
        Provider bindingProvider246;
        Provider bindingProvider247;
        Provider bindingProvider248;
        Provider bindingProvider249;
        Provider bindingProvider250;
        Provider bindingProvider251;
        Provider bindingProvider252;
        Provider bindingProvider253;
        Provider bindingProvider254;
        Provider bindingProvider255;
        Provider bindingProvider256;
        Provider bindingProvider257;
        Provider bindingProvider258;
        Provider bindingProvider259;
        Provider bindingProvider260;
        Provider bindingProvider261;
        Provider bindingProvider262;
        Provider bindingProvider263;
        Provider bindingProvider264;
        Provider bindingProvider265;
        Provider bindingProvider266;
        Provider bindingProvider267;
        Provider bindingProvider268;
        Provider bindingProvider269;
        Provider bindingProvider270;
        Provider bindingProvider271;
        Provider bindingProvider272;
        Provider bindingProvider273;
        Provider bindingProvider274;
        Provider bindingProvider275;
        Provider bindingProvider276;
        Provider bindingProvider277;
        Provider bindingProvider278;
        Provider bindingProvider279;
        Provider bindingProvider280;
        Provider bindingProvider281;
        Provider bindingProvider282;
        Provider bindingProvider283;
        Provider bindingProvider284;
        Provider bindingProvider285;
        Provider bindingProvider286;
        Provider bindingProvider287;
        Provider bindingProvider288;
        Provider bindingProvider289;
        Provider bindingProvider290;
        Provider bindingProvider291;
        Provider bindingProvider292;
        Provider bindingProvider293;
        Provider bindingProvider294;
        Provider bindingProvider295;
        Provider bindingProvider296;
        Provider bindingProvider297;
        Provider bindingProvider298;
        Provider bindingProvider299;
        Provider bindingProvider300;
        Provider bindingProvider301;
        Provider bindingProvider302;
        Provider bindingProvider303;
        Provider bindingProvider304;
        Provider bindingProvider305;
        Provider bindingProvider306;
        Provider bindingProvider307;
        Provider bindingProvider308;
        Provider bindingProvider309;
        Provider bindingProvider310;
        Provider bindingProvider311;
        Provider bindingProvider312;
        Provider bindingProvider313;
        Provider bindingProvider314;
        Provider bindingProvider315;
        Provider bindingProvider316;
        Provider bindingProvider317;
        Provider bindingProvider318;
        Provider bindingProvider319;
        Provider bindingProvider320;
        Provider bindingProvider321;
        Provider bindingProvider322;
        Provider bindingProvider323;
        Provider bindingProvider324;
        Provider bindingProvider325;
        Provider bindingProvider326;
        Provider bindingProvider327;
        Provider bindingProvider328;
        Provider bindingProvider329;
        Provider bindingProvider330;
        Provider bindingProvider331;
        Provider bindingProvider332;
        Provider bindingProvider333;
        Provider bindingProvider334;
        Provider bindingProvider335;
        Provider bindingProvider336;
        Provider bindingProvider337;
        Provider bindingProvider338;
        Provider bindingProvider339;
        Provider bindingProvider340;
        Provider bindingProvider341;
        Provider bindingProvider342;
        Provider bindingProvider343;
        Provider bindingProvider344;
        Provider bindingProvider345;
        Provider bindingProvider346;
        Provider bindingProvider347;
        Provider bindingProvider348;
        Provider bindingProvider349;
        Provider bindingProvider350;
        Provider bindingProvider351;
        Provider bindingProvider352;
        Provider bindingProvider353;
        Provider bindingProvider354;
        Provider bindingProvider355;
        Provider bindingProvider356;
        Provider bindingProvider357;
        Provider bindingProvider358;
        Provider bindingProvider359;
        Provider bindingProvider360;
        Provider bindingProvider361;
        Provider bindingProvider362;
        Provider bindingProvider363;
        Provider bindingProvider364;
        Provider bindingProvider365;
        Provider bindingProvider366;
        Provider bindingProvider367;
        Provider bindingProvider368;
        Provider bindingProvider369;
        Provider bindingProvider370;
        Provider bindingProvider371;
        Provider bindingProvider372;
        Provider bindingProvider373;
        Provider bindingProvider374;
        Provider bindingProvider375;
        Provider bindingProvider376;
        Provider bindingProvider377;
        Provider bindingProvider378;
        Provider bindingProvider379;
        Provider bindingProvider380;
        Provider bindingProvider381;
        Provider bindingProvider382;
        Provider bindingProvider383;
        Provider bindingProvider384;
        Provider bindingProvider385;
        Provider bindingProvider386;
        Provider bindingProvider387;
        Provider bindingProvider388;
        Provider bindingProvider389;
        Provider bindingProvider390;
        Provider bindingProvider391;
        Provider bindingProvider392;
        Provider bindingProvider393;
        Provider bindingProvider394;
        Provider bindingProvider395;
        Provider bindingProvider396;
        Provider bindingProvider397;
        Provider bindingProvider398;
        Provider bindingProvider399;
        Provider bindingProvider400;
        Provider bindingProvider401;
        Provider bindingProvider402;
        Provider bindingProvider403;
        Provider bindingProvider404;
        Provider bindingProvider405;
        Provider bindingProvider406;
        Provider bindingProvider407;
        Provider bindingProvider408;
        Provider bindingProvider409;
        Provider bindingProvider410;
        Provider bindingProvider411;
        Provider bindingProvider412;
        Provider bindingProvider413;
        Provider bindingProvider414;
        Provider bindingProvider415;
        Provider bindingProvider416;
        Provider bindingProvider417;
        Provider bindingProvider418;
        Provider bindingProvider419;
        Provider bindingProvider420;
        Provider bindingProvider421;
        Provider bindingProvider422;
        Provider bindingProvider423;
        Provider bindingProvider424;
        Provider bindingProvider425;
        Provider bindingProvider426;
        Provider bindingProvider427;
        Provider bindingProvider428;
        Provider bindingProvider429;
        Provider bindingProvider430;
        Provider bindingProvider431;
        Provider bindingProvider432;
        Provider bindingProvider433;
        Provider bindingProvider434;
        Provider bindingProvider435;
        Provider bindingProvider436;
        Provider bindingProvider437;
        Provider bindingProvider438;
        Provider bindingProvider439;
        Provider bindingProvider440;
        Provider bindingProvider441;
        Provider bindingProvider442;
        Provider bindingProvider443;
        Provider bindingProvider444;
        Provider bindingProvider445;
        Provider bindingProvider446;
        Provider bindingProvider447;
        Provider bindingProvider448;
        Provider bindingProvider449;
        Provider bindingProvider450;
        Provider bindingProvider451;
        Provider bindingProvider452;
        Provider bindingProvider453;
        Provider bindingProvider454;
        Provider bindingProvider455;
        Provider bindingProvider456;
        Provider bindingProvider457;
        Provider bindingProvider458;
        Provider bindingProvider459;
        Provider bindingProvider460;
        Provider bindingProvider461;
        Provider bindingProvider462;
        Provider bindingProvider463;
        Provider bindingProvider464;
        Provider bindingProvider465;
        Provider bindingProvider466;
        Provider bindingProvider467;
        Provider bindingProvider468;
        Provider bindingProvider469;
        Provider bindingProvider470;
        Provider bindingProvider471;
        Provider bindingProvider472;
        Provider bindingProvider473;
        Provider bindingProvider474;
        Provider bindingProvider475;
        Provider bindingProvider476;
        Provider bindingProvider477;
        Provider bindingProvider478;
        Provider bindingProvider479;
        Provider bindingProvider480;
        Provider bindingProvider481;
        Provider bindingProvider482;
        Provider bindingProvider483;
        Provider bindingProvider484;
        Provider bindingProvider485;
        Provider bindingProvider486;
        Provider bindingProvider487;
        Provider bindingProvider488;
        Provider bindingProvider489;
        Provider bindingProvider490;
        Provider bindingProvider491;
        Provider bindingProvider492;
        Provider bindingProvider493;
        Provider bindingProvider494;
        Provider bindingProvider495;
        Provider bindingProvider496;
        Provider bindingProvider497;
        Provider bindingProvider498;
        Provider bindingProvider499;
        Provider bindingProvider500;
        Provider bindingProvider501;
        Provider bindingProvider502;
        Provider bindingProvider503;
        Provider bindingProvider504;
        Provider bindingProvider505;
        Provider bindingProvider506;
        Provider bindingProvider507;
        Provider bindingProvider508;
        Provider bindingProvider509;
        Provider bindingProvider510;
        Provider bindingProvider511;
        Provider bindingProvider512;
        Provider bindingProvider513;
        Provider bindingProvider514;
        Provider bindingProvider515;
        Provider bindingProvider516;
        Provider bindingProvider517;
        Provider bindingProvider518;
        Provider bindingProvider519;
        Provider bindingProvider520;
        Provider bindingProvider521;
        Provider bindingProvider522;
        Provider bindingProvider523;
        Provider bindingProvider524;
        Provider bindingProvider525;
        Provider bindingProvider526;
        Provider bindingProvider527;
        Provider bindingProvider528;
        Provider bindingProvider529;
        Provider bindingProvider530;
        Provider bindingProvider531;
        Provider bindingProvider532;
        Provider bindingProvider533;
        Provider bindingProvider534;
        Provider bindingProvider535;
        Provider bindingProvider536;
        Provider bindingProvider537;
        Provider bindingProvider538;
        Provider bindingProvider539;
        Provider bindingProvider540;
        Provider bindingProvider541;

        /**
         * Final, so the dependency objects handed to the constructor stay fixed for the
         * component's lifetime. Using different ones means building a new component.
         */
        private final AppComponentDependencies appComponentDependencies;

        private final MobileAdsDependencies mobileAdsDependencies;

        /**
         * Of the 29 modules passed to the constructor, only this one and serviceTypesModule are
         * kept as fields here. Like the dependency fields, both are final.
         */
        private final RetrofitModule retrofitModule;

        private final ServiceTypesModule serviceTypesModule;

        /**
         * Final and set at construction, so it always refers to this same object and never to
         * another instance.
         */
        private final PresentationComponentImpl self = this;
    }
}
