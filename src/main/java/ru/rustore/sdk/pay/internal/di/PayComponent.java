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
    public final Lazy dependency1 = androidx.lifecycle.X.i(new T(0, this));
    public final Lazy dependency2 = androidx.lifecycle.X.i(new j0(this, 1));
    public final Lazy dependency3 = androidx.lifecycle.X.i(new g(this, 2));
    public final Lazy dependency4 = androidx.lifecycle.X.i(new A0(this, 0));
    public final Lazy dependency5 = androidx.lifecycle.X.i(new g0(this, 1));
    public final Lazy dependency6 = androidx.lifecycle.X.i(new m(this, 0));
    public final Lazy dependency7 = androidx.lifecycle.X.i(new Q(1, this));
    public final Lazy dependency8 = androidx.lifecycle.X.i(new w0(0, this));
    public final Lazy dependency9 = androidx.lifecycle.X.i(new W0(this, 1));
    public final Lazy dependency10 = androidx.lifecycle.X.i(new i0(0, this));
    public final Lazy dependency11 = androidx.lifecycle.X.i(new f0(this, 1));
    public final Lazy dependency12 = androidx.lifecycle.X.i(new y(this, 0));
    public final Lazy dependency13 = androidx.lifecycle.X.i(new q(this, 2));
    /**
     * Entries built from a shared ".f" instance are never handed "this". They cannot reach
     * context, consoleApplicationId, options or any other field of this component.
     */
    public final Lazy dependency14 = androidx.lifecycle.X.i(e1.f);
    public final Lazy dependency15 = androidx.lifecycle.X.i(k.f);
    public final Lazy dependency16 = androidx.lifecycle.X.i(new a0(1, this));
    public final Lazy dependency17 = androidx.lifecycle.X.i(new V(1, this));
    public final Lazy dependency18 = androidx.lifecycle.X.i(new n0(this, 1));
    public final Lazy dependency19 = androidx.lifecycle.X.i(d.f);
    public final Lazy dependency20 = androidx.lifecycle.X.i(new T0(this, 1));
    public final Lazy dependency21 = androidx.lifecycle.X.i(new l(2, this));
    public final Lazy dependency22 = androidx.lifecycle.X.i(new n(this, 1));
    public final Lazy dependency23 = androidx.lifecycle.X.i(new b0(this, 1));
    public final Lazy dependency24 = androidx.lifecycle.X.i(new O0(this, 1));
    public final Lazy dependency25 = androidx.lifecycle.X.i(new Q0(1, this));
    public final Lazy dependency26 = androidx.lifecycle.X.i(new M(this, 1));
    public final Lazy dependency27 = androidx.lifecycle.X.i(x.f);
    /**
     * Exposed through getConnectionClient(), which casts whatever this Lazy yields to
     * ConnectionClient. The object built here must remain a ConnectionClient, or that getter
     * throws ClassCastException.
     */
    public final Lazy connectionClient = androidx.lifecycle.X.i(new H0(1, this));
    public final Lazy dependency28 = androidx.lifecycle.X.i(new e0(this, 0));
    public final Lazy dependency29 = androidx.lifecycle.X.i(new C0(this, 0));
    public final Lazy dependency30 = androidx.lifecycle.X.i(new E(this, 1));
    public final Lazy dependency31 = androidx.lifecycle.X.i(new K(this, 0));
    public final Lazy dependency32 = androidx.lifecycle.X.i(new s0(this, 1));
    public final Lazy dependency33 = androidx.lifecycle.X.i(new x0(this, 1));
    public final Lazy dependency34 = androidx.lifecycle.X.i(new M0(this, 0));
    public final Lazy dependency35 = androidx.lifecycle.X.i(new P(0, this));
    public final Lazy dependency36 = androidx.lifecycle.X.i(new e0(this, 1));
    public final Lazy dependency37 = androidx.lifecycle.X.i(new i(this, 2));
    public final Lazy dependency38 = androidx.lifecycle.X.i(new p(this, 2));
    public final Lazy dependency39 = androidx.lifecycle.X.i(new I0(this, 0));
    public final Lazy dependency40 = androidx.lifecycle.X.i(new m(this, 2));
    public final Lazy dependency41 = androidx.lifecycle.X.i(new t(this, 1));
    public final Lazy dependency42 = androidx.lifecycle.X.i(r0.f);
    public final Lazy dependency43 = androidx.lifecycle.X.i(o1.f);
    public final Lazy dependency44 = androidx.lifecycle.X.i(q0.f);
    public final Lazy dependency45 = androidx.lifecycle.X.i(S0.f);
    public final Lazy dependency46 = androidx.lifecycle.X.i(G.f);
    public final Lazy dependency47 = androidx.lifecycle.X.i(X.f);
    public final Lazy dependency48 = androidx.lifecycle.X.i(h0.f);
    public final Lazy dependency49 = androidx.lifecycle.X.i(new y0(0, this));
    public final Lazy dependency50 = androidx.lifecycle.X.i(m1.f);
    public final Lazy dependency51 = androidx.lifecycle.X.i(p1.f);
    public final Lazy dependency52 = androidx.lifecycle.X.i(O.f);
    public final Lazy dependency53 = androidx.lifecycle.X.i(u1.f);
    public final Lazy dependency54 = androidx.lifecycle.X.i(v1.f);
    public final Lazy dependency55 = androidx.lifecycle.X.i(Z0.f);
    public final Lazy dependency56 = androidx.lifecycle.X.i(z.f);
    public final Lazy dependency57 = androidx.lifecycle.X.i(j1.f);
    public final Lazy dependency58 = androidx.lifecycle.X.i(new L0(1, this));
    public final Lazy dependency59 = androidx.lifecycle.X.i(new p(this, 0));
    public final Lazy dependency60 = androidx.lifecycle.X.i(o.f);
    public final Lazy dependency61 = androidx.lifecycle.X.i(new C(0, this));
    public final Lazy dependency62 = androidx.lifecycle.X.i(new U(1, this));
    public final Lazy dependency63 = androidx.lifecycle.X.i(new F(this, 0));
    public final Lazy dependency64 = androidx.lifecycle.X.i(new m0(this, 0));
    public final Lazy dependency65 = androidx.lifecycle.X.i(new L(this, 0));
    public final Lazy dependency66 = androidx.lifecycle.X.i(A.f);
    public final Lazy dependency67 = androidx.lifecycle.X.i(new w(this, 0));
    public final Lazy dependency68 = androidx.lifecycle.X.i(d0.f);
    public final Lazy dependency69 = androidx.lifecycle.X.i(new B(this, 0));
    public final Lazy dependency70 = androidx.lifecycle.X.i(new u0(0, this));
    public final Lazy dependency71 = androidx.lifecycle.X.i(new v0(this, 1));
    public final Lazy dependency72 = androidx.lifecycle.X.i(V0.f);
    public final Lazy dependency73 = androidx.lifecycle.X.i(new b0(this, 0));
    public final Lazy dependency74 = androidx.lifecycle.X.i(K0.f);
    public final Lazy dependency75 = androidx.lifecycle.X.i(r1.f);
    public final Lazy dependency76 = androidx.lifecycle.X.i(s1.f);
    public final Lazy dependency77 = androidx.lifecycle.X.i(f.f);
    public final Lazy dependency78 = androidx.lifecycle.X.i(t1.f);
    public final Lazy dependency79 = androidx.lifecycle.X.i(new m0(this, 1));
    public final Lazy dependency80 = androidx.lifecycle.X.i(new C0(this, 1));
    public final Lazy dependency81 = androidx.lifecycle.X.i(q1.f);
    public final Lazy dependency82 = androidx.lifecycle.X.i(new H0(0, this));
    public final Lazy dependency83 = androidx.lifecycle.X.i(j.f);
    public final Lazy dependency84 = androidx.lifecycle.X.i(new f0(this, 0));
    public final Lazy dependency85 = androidx.lifecycle.X.i(new P0(this, 0));
    public final Lazy dependency86 = androidx.lifecycle.X.i(e.f);
    public final Lazy dependency87 = androidx.lifecycle.X.i(a1.f);
    public final Lazy dependency88 = androidx.lifecycle.X.i(R0.f);
    public final Lazy dependency89 = androidx.lifecycle.X.i(B0.f);
    public final Lazy dependency90 = androidx.lifecycle.X.i(new G0(this, 0));
    public final Lazy dependency91 = androidx.lifecycle.X.i(new t0(0, this));
    public final Lazy dependency92 = androidx.lifecycle.X.i(J.f);
    public final Lazy dependency93 = androidx.lifecycle.X.i(k1.f);
    public final Lazy dependency94 = androidx.lifecycle.X.i(g1.f);
    public final Lazy dependency95 = androidx.lifecycle.X.i(f1.f);
    public final Lazy dependency96 = androidx.lifecycle.X.i(new F(this, 1));
    public final Lazy dependency97 = androidx.lifecycle.X.i(new n(this, 0));
    public final Lazy dependency98 = androidx.lifecycle.X.i(new U0(this, 0));
    public final Lazy dependency99 = androidx.lifecycle.X.i(new m(this, 1));
    public final Lazy dependency100 = androidx.lifecycle.X.i(new E0(this, 0));
    public final Lazy dependency101 = androidx.lifecycle.X.i(new z0(1, this));
    public final Lazy dependency102 = androidx.lifecycle.X.i(new j0(this, 0));
    public final Lazy dependency103 = androidx.lifecycle.X.i(new D0(this, 0));
    public final Lazy dependency104 = androidx.lifecycle.X.i(new v0(this, 0));
    public final Lazy dependency105 = androidx.lifecycle.X.i(new D(0, this));
    public final Lazy dependency106 = androidx.lifecycle.X.i(new K(this, 1));
    public final Lazy dependency107 = androidx.lifecycle.X.i(new P0(this, 1));
    public final Lazy dependency108 = androidx.lifecycle.X.i(new N0(this, 1));
    public final Lazy dependency109 = androidx.lifecycle.X.i(new u(this, 1));
    public final Lazy dependency110 = androidx.lifecycle.X.i(new F0(this, 1));
    public final Lazy dependency111 = androidx.lifecycle.X.i(new U(0, this));
    public final Lazy dependency112 = androidx.lifecycle.X.i(new i(this, 0));
    public final Lazy dependency113 = androidx.lifecycle.X.i(new x0(this, 0));
    public final Lazy dependency114 = androidx.lifecycle.X.i(new J0(0, this));
    public final Lazy dependency115 = androidx.lifecycle.X.i(b1.f);
    public final Lazy dependency116 = androidx.lifecycle.X.i(h.f);
    public final Lazy dependency117 = androidx.lifecycle.X.i(new X0(this, 0));
    public final Lazy dependency118 = androidx.lifecycle.X.i(new P(1, this));
    public final Lazy dependency119 = androidx.lifecycle.X.i(new w0(1, this));
    public final Lazy dependency120 = androidx.lifecycle.X.i(new a0(0, this));
    public final Lazy dependency121 = androidx.lifecycle.X.i(new w(this, 1));
    public final Lazy dependency122 = androidx.lifecycle.X.i(new A0(this, 1));
    public final Lazy dependency123 = androidx.lifecycle.X.i(new E0(this, 1));
    public final Lazy dependency124 = androidx.lifecycle.X.i(new W(0, this));
    public final Lazy dependency125 = androidx.lifecycle.X.i(new G0(this, 1));
    public final Lazy dependency126 = androidx.lifecycle.X.i(new L(this, 1));
    public final Lazy dependency127 = androidx.lifecycle.X.i(new Q0(0, this));
    public final Lazy dependency128 = androidx.lifecycle.X.i(new k0(this, 0));
    public final Lazy dependency129 = androidx.lifecycle.X.i(new s0(this, 0));
    public final Lazy dependency130 = androidx.lifecycle.X.i(new g0(this, 0));
    public final Lazy dependency131 = androidx.lifecycle.X.i(new o0(this, 0));
    public final Lazy dependency132 = androidx.lifecycle.X.i(new z0(0, this));
    public final Lazy dependency133 = androidx.lifecycle.X.i(new p0(this, 0));
    public final Lazy dependency134 = androidx.lifecycle.X.i(new o0(this, 1));
    public final Lazy dependency135 = androidx.lifecycle.X.i(new N0(this, 0));
    public final Lazy dependency136 = androidx.lifecycle.X.i(new T0(this, 0));
    public final Lazy dependency137 = androidx.lifecycle.X.i(new l0(1, this));
    public final Lazy dependency138 = androidx.lifecycle.X.i(new t0(1, this));
    public final Lazy dependency139 = androidx.lifecycle.X.i(new n(this, 2));
    public final Lazy dependency140 = androidx.lifecycle.X.i(new Q(0, this));
    public final Lazy dependency141 = androidx.lifecycle.X.i(new E(this, 0));
    public final Lazy dependency142 = androidx.lifecycle.X.i(new S(1, this));
    public final Lazy dependency143 = androidx.lifecycle.X.i(new c0(this, 1));
    public final Lazy dependency144 = androidx.lifecycle.X.i(new i0(1, this));
    public final Lazy dependency145 = androidx.lifecycle.X.i(new F0(this, 0));
    public final Lazy dependency146 = androidx.lifecycle.X.i(new V(0, this));
    public final Lazy dependency147 = androidx.lifecycle.X.i(new t(this, 0));
    public final Lazy dependency148 = androidx.lifecycle.X.i(s.f);
    public final Lazy dependency149 = androidx.lifecycle.X.i(new L0(0, this));
    public final Lazy dependency150 = androidx.lifecycle.X.i(new Z(this, 0));
    public final Lazy dependency151 = androidx.lifecycle.X.i(new O0(this, 0));
    public final Lazy dependency152 = androidx.lifecycle.X.i(new S(0, this));
    public final Lazy dependency153 = androidx.lifecycle.X.i(new D0(this, 1));
    public final Lazy dependency154 = androidx.lifecycle.X.i(new c0(this, 0));
    public final Lazy dependency155 = androidx.lifecycle.X.i(new W(1, this));
    public final Lazy dependency156 = androidx.lifecycle.X.i(new r(1, this));
    /**
     * Exposed through getSdkInfoData(), which casts the value to SdkInfoDataSource. The object
     * built here must remain a SdkInfoDataSource, or that getter throws ClassCastException.
     */
    public final Lazy sdkInfoData = androidx.lifecycle.X.i(new y0(1, this));
    public final Lazy dependency157 = androidx.lifecycle.X.i(new g(this, 1));
    public final Lazy dependency158 = androidx.lifecycle.X.i(new D(1, this));
    public final Lazy dependency159 = androidx.lifecycle.X.i(new u(this, 0));
    public final Lazy dependency160 = androidx.lifecycle.X.i(new l0(0, this));
    public final Lazy dependency161 = androidx.lifecycle.X.i(new n0(this, 0));
    public final Lazy dependency162 = androidx.lifecycle.X.i(new M0(this, 1));
    public final Lazy dependency163 = androidx.lifecycle.X.i(new q(this, 0));
    public final Lazy dependency164 = androidx.lifecycle.X.i(i1.f);
    public final Lazy dependency165 = androidx.lifecycle.X.i(d1.f);
    public final Lazy dependency166 = androidx.lifecycle.X.i(new I(this, 0));
    public final Lazy dependency167 = androidx.lifecycle.X.i(new p0(this, 1));
    public final Lazy dependency168 = androidx.lifecycle.X.i(new I0(this, 1));
    public final Lazy dependency169 = androidx.lifecycle.X.i(new X0(this, 1));
    public final Lazy dependency170 = androidx.lifecycle.X.i(new r(2, this));
    public final Lazy dependency171 = androidx.lifecycle.X.i(new Z(this, 1));
    public final Lazy dependency172 = androidx.lifecycle.X.i(new g(this, 0));
    public final Lazy dependency173 = androidx.lifecycle.X.i(new I(this, 1));
    public final Lazy dependency174 = androidx.lifecycle.X.i(new T(1, this));
    public final Lazy dependency175 = androidx.lifecycle.X.i(new l(1, this));
    public final Lazy dependency176 = androidx.lifecycle.X.i(Y0.f);
    public final Lazy dependency177 = androidx.lifecycle.X.i(new C(1, this));
    public final Lazy dependency178 = androidx.lifecycle.X.i(h1.f);
    public final Lazy dependency179 = androidx.lifecycle.X.i(c1.f);
    public final Lazy dependency180 = androidx.lifecycle.X.i(new J0(1, this));
    public final Lazy dependency181 = androidx.lifecycle.X.i(new M(this, 0));
    public final Lazy dependency182 = androidx.lifecycle.X.i(Y.f);
    public final Lazy dependency183 = androidx.lifecycle.X.i(new U0(this, 1));
    public final Lazy dependency184 = androidx.lifecycle.X.i(new p(this, 1));
    public final Lazy dependency185 = androidx.lifecycle.X.i(new B(this, 1));
    public final Lazy dependency186 = androidx.lifecycle.X.i(new u0(1, this));
    public final Lazy dependency187 = androidx.lifecycle.X.i(new l(0, this));
    public final Lazy dependency188 = androidx.lifecycle.X.i(new H(this, 1));
    public final Lazy dependency189 = androidx.lifecycle.X.i(l1.f);
    public final Lazy dependency190 = androidx.lifecycle.X.i(new y(this, 1));
    public final Lazy dependency191 = androidx.lifecycle.X.i(new q(this, 1));
    public final Lazy dependency192 = androidx.lifecycle.X.i(new v(this, 0));
    public final Lazy dependency193 = androidx.lifecycle.X.i(new r(0, this));
    public final Lazy dependency194 = androidx.lifecycle.X.i(new v(this, 1));
    public final Lazy dependency195 = androidx.lifecycle.X.i(n1.f);
    public final Lazy dependency196 = androidx.lifecycle.X.i(new W0(this, 0));
    public final Lazy dependency197 = androidx.lifecycle.X.i(new i(this, 1));
    public final Lazy dependency198 = androidx.lifecycle.X.i(new H(this, 0));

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
        androidx.lifecycle.X.i(new k0(this, 1));
        androidx.lifecycle.X.i(new N(this));
    }

    /**
     * Static accessor that takes the component as an argument. A null payComponent throws
     * NullPointerException. Calls on the same component return the value held by the same
     * connectionClient Lazy.
     */
    public static final ConnectionClient getConnectionClient(PayComponent payComponent) {
        return (ConnectionClient) payComponent.connectionClient.getValue();
    }

    /**
     * Static accessor mirroring getConnectionClient(). A null payComponent throws
     * NullPointerException, and the cast fails with ClassCastException if the Lazy yields anything
     * other than a SdkInfoDataSource.
     */
    public static final SdkInfoDataSource getSdkInfoData(PayComponent payComponent) {
        return (SdkInfoDataSource) payComponent.sdkInfoData.getValue();
    }
}
