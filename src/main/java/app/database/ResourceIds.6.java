package app.database;

/**
 * Holds generated resource id constants, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Every id in this class has type byte 0x0a, the third and fourth hex digits, and the entries
     * run from 0x0000 to 0x0040 with gaps. For example, 0x7f0a0029 splits into package byte 0x7f,
     * type 0x0a and entry 0x0029 (41). A new id added here must keep type byte 0x0a and must not
     * reuse an entry already listed, or two names would resolve to the same resource.
     */
    public static final class ItemIds {
        public static final int a = 0x7f0a0000;
        public static final int b = 0x7f0a0001;
        /**
         * This is a blank final, set in the static block below rather than here. Because of that
         * it is not a compile-time constant. Other classes read it when ItemIds is initialized
         * instead of having the value inlined, and it cannot be used as a switch case label.
         * Giving it an initializer here as well would not compile, because a final field can be
         * assigned only once.
         */
        public static final int c;
        public static final int d = 0x7f0a0005;
        public static final int e = 0x7f0a0006;
        public static final int f = 0x7f0a0008;
        public static final int g = 0x7f0a000f;
        public static final int h = 0x7f0a0010;
        public static final int i = 0x7f0a0012;
        public static final int j = 0x7f0a0013;
        public static final int k = 0x7f0a0014;
        public static final int l = 0x7f0a0015;
        public static final int m = 0x7f0a0016;
        public static final int n = 0x7f0a0017;
        public static final int o = 0x7f0a0018;
        public static final int p = 0x7f0a0019;
        public static final int q = 0x7f0a001a;
        public static final int r = 0x7f0a001b;
        public static final int s = 0x7f0a001c;
        public static final int t = 0x7f0a001d;
        public static final int u = 0x7f0a001e;
        public static final int v = 0x7f0a001f;
        public static final int w = 0x7f0a0020;
        public static final int x = 0x7f0a0021;
        public static final int y = 0x7f0a0022;
        public static final int z = 0x7f0a0023;
        public static final int A = 0x7f0a0024;
        public static final int B = 0x7f0a0025;
        public static final int C = 0x7f0a0026;
        public static final int D = 0x7f0a0027;
        public static final int E = 0x7f0a0028;
        /**
         * This is also a blank final, given its value 0x7f0a0029 in the static block. That value
         * lies between E (0x7f0a0028) and G (0x7f0a002a), so the entries stay in sequence.
         */
        public static final int F;
        public static final int G = 0x7f0a002a;
        public static final int H = 0x7f0a002b;
        public static final int I = 0x7f0a002c;
        public static final int J = 0x7f0a002d;
        public static final int K = 0x7f0a002e;
        public static final int L = 0x7f0a002f;
        public static final int M = 0x7f0a0030;
        public static final int N = 0x7f0a0031;
        public static final int O = 0x7f0a0032;
        public static final int P = 0x7f0a0033;
        public static final int Q = 0x7f0a0034;
        /**
         * This is a blank final set to 0x7f0a0035 in the static block, between Q (0x7f0a0034) and
         * S (0x7f0a0036).
         */
        public static final int R;
        public static final int S = 0x7f0a0036;
        public static final int T = 0x7f0a0037;
        public static final int U = 0x7f0a0038;
        public static final int V = 0x7f0a0039;
        public static final int W = 0x7f0a003a;
        public static final int X = 0x7f0a003b;
        public static final int Y = 0x7f0a003c;
        public static final int Z = 0x7f0a003f;
        public static final int a0 = 0x7f0a0040;

        static {
            // The Java compiler requires each blank final to be assigned exactly once before this
            // initializer ends. Removing any of these three lines makes the class fail to compile.
            // The order of the assignments does not matter, since none of them reads another
            // field.
            F = 0x7f0a0029;
            R = 0x7f0a0035;
            c = 0x7f0a0004;
        }
    }

    /**
     * All layout ids use type byte 0x0b and form an unbroken run of entries from 0x0000 to 0x000a.
     * Every field here is a compile-time constant, so callers in other classes get the values
     * copied in at compile time.
     */
    public static final class LayoutIds {
        public static final int a = 0x7f0b0000;
        public static final int b = 0x7f0b0001;
        public static final int c = 0x7f0b0002;
        public static final int d = 0x7f0b0003;
        public static final int e = 0x7f0b0004;
        public static final int f = 0x7f0b0005;
        public static final int g = 0x7f0b0006;
        public static final int h = 0x7f0b0007;
        public static final int i = 0x7f0b0008;
        public static final int j = 0x7f0b0009;
        public static final int k = 0x7f0b000a;
    }

    /**
     * Color ids use type byte 0x0c. Fields are declared in name order, not value order. For
     * example, A is 0x7f0c001a while a is 0x7f0c0000, so find a field by its value rather than by
     * its position. Fields without an initializer are blank finals filled in by the static block
     * at the end of the class.
     */
    public static final class ColorIds {
        public static final int A = 0x7f0c001a;
        public static final int B = 0x7f0c001b;
        public static final int C = 0x7f0c00df;
        public static final int D;
        public static final int E;
        public static final int F;
        public static final int G;
        public static final int H;
        public static final int I;
        public static final int J = 0x7f0c00e6;
        public static final int K;
        public static final int L;
        public static final int M;
        public static final int N;
        public static final int O;
        public static final int P;
        public static final int Q;
        public static final int R;
        public static final int S = 0x7f0c020f;
        public static final int T = 0x7f0c0210;
        public static final int U = 0x7f0c0211;
        public static final int V = 0x7f0c0212;
        public static final int W = 0x7f0c0213;
        public static final int X = 0x7f0c0214;
        public static final int Y = 0x7f0c0215;
        public static final int Z = 0x7f0c0216;
        /**
         * The lowercase single letters a to z take consecutive entries from 0x0000 to 0x0019, and
         * A (0x001a) and B (0x001b) carry the run on.
         */
        public static final int a = 0x7f0c0000;
        public static final int a0 = 0x7f0c0217;
        public static final int b = 0x7f0c0001;
        public static final int b0;
        public static final int c = 0x7f0c0002;
        public static final int c0;
        public static final int d = 0x7f0c0003;
        public static final int d0;
        public static final int e = 0x7f0c0004;
        public static final int e0 = 0x7f0c021b;
        public static final int f = 0x7f0c0005;
        public static final int f0;
        public static final int g = 0x7f0c0006;
        public static final int g0;
        public static final int h = 0x7f0c0007;
        public static final int h0;
        public static final int i = 0x7f0c0008;
        public static final int i0;
        public static final int j = 0x7f0c0009;
        public static final int j0 = 0x7f0c0220;
        public static final int k = 0x7f0c000a;
        public static final int k0 = 0x7f0c022e;
        public static final int l = 0x7f0c000b;
        public static final int l0 = 0x7f0c022f;
        public static final int m = 0x7f0c000c;
        public static final int m0 = 0x7f0c0230;
        public static final int n = 0x7f0c000d;
        public static final int n0 = 0x7f0c0231;
        public static final int o = 0x7f0c000e;
        public static final int o0 = 0x7f0c0232;
        public static final int p = 0x7f0c000f;
        public static final int p0 = 0x7f0c0233;
        public static final int q = 0x7f0c0010;
        public static final int q0;
        public static final int r = 0x7f0c0011;
        public static final int r0;
        public static final int s = 0x7f0c0012;
        public static final int s0;
        public static final int t = 0x7f0c0013;
        public static final int t0 = 0x7f0c0237;
        public static final int u = 0x7f0c0014;
        public static final int u0;
        public static final int v = 0x7f0c0015;
        public static final int v0 = 0x7f0c0239;
        public static final int w = 0x7f0c0016;
        public static final int w0;
        public static final int x = 0x7f0c0017;
        public static final int x0 = 0x7f0c023b;
        public static final int y = 0x7f0c0018;
        public static final int y0 = 0x7f0c023c;
        public static final int z = 0x7f0c0019;
        public static final int z0;
        public static final int A0;
        public static final int B0;
        public static final int C0;
        public static final int D0;
        public static final int E0 = 0x7f0c0242;
        public static final int F0;
        public static final int G0;
        public static final int H0 = 0x7f0c0245;
        public static final int I0 = 0x7f0c0246;
        public static final int J0 = 0x7f0c0247;
        public static final int K0 = 0x7f0c0248;
        public static final int L0 = 0x7f0c0249;
        public static final int M0;
        public static final int N0;
        public static final int O0 = 0x7f0c024c;
        public static final int P0 = 0x7f0c024d;
        public static final int Q0 = 0x7f0c0255;
        public static final int R0 = 0x7f0c0256;
        public static final int S0 = 0x7f0c025a;
        public static final int T0 = 0x7f0c025b;
        public static final int U0 = 0x7f0c0291;
        public static final int V0 = 0x7f0c0292;
        public static final int W0 = 0x7f0c0293;
        public static final int X0 = 0x7f0c029b;
        public static final int Y0 = 0x7f0c029c;
        public static final int Z0 = 0x7f0c029d;
        public static final int a1 = 0x7f0c029e;
        public static final int b1 = 0x7f0c029f;
        public static final int c1 = 0x7f0c02a0;
        public static final int d1 = 0x7f0c02a1;
        public static final int e1 = 0x7f0c02a2;
        public static final int f1 = 0x7f0c02a3;
        public static final int g1 = 0x7f0c02a4;
        public static final int h1 = 0x7f0c02a5;
        public static final int i1 = 0x7f0c02a6;
        public static final int j1 = 0x7f0c02a7;
        public static final int k1 = 0x7f0c02a8;
        public static final int l1 = 0x7f0c02a9;
        public static final int m1 = 0x7f0c02aa;
        public static final int n1 = 0x7f0c02ab;

        static {
            // Each name declared above without an initializer must be assigned here exactly once.
            // A name left out, or assigned twice, is a compile error. The order of the lines does
            // not matter, because no value depends on another.
            A0 = 0x7f0c023e;
            B0 = 0x7f0c023f;
            C0 = 0x7f0c0240;
            D = 0x7f0c00e0;
            D0 = 0x7f0c0241;
            E = 0x7f0c00e1;
            F = 0x7f0c00e2;
            F0 = 0x7f0c0243;
            G = 0x7f0c00e3;
            G0 = 0x7f0c0244;
            H = 0x7f0c00e4;
            I = 0x7f0c00e5;
            K = 0x7f0c00e7;
            L = 0x7f0c00e8;
            M = 0x7f0c00e9;
            M0 = 0x7f0c024a;
            N = 0x7f0c00ea;
            N0 = 0x7f0c024b;
            O = 0x7f0c00eb;
            P = 0x7f0c00ec;
            Q = 0x7f0c00ed;
            R = 0x7f0c00ee;
            b0 = 0x7f0c0218;
            c0 = 0x7f0c0219;
            d0 = 0x7f0c021a;
            f0 = 0x7f0c021c;
            g0 = 0x7f0c021d;
            h0 = 0x7f0c021e;
            i0 = 0x7f0c021f;
            q0 = 0x7f0c0234;
            r0 = 0x7f0c0235;
            s0 = 0x7f0c0236;
            u0 = 0x7f0c0238;
            w0 = 0x7f0c023a;
            z0 = 0x7f0c023d;
        }
    }

    /**
     * The menu id uses type byte 0x0e. Its single field is a blank final, so it is not a
     * compile-time constant and cannot serve as a switch case label.
     */
    public static final class MenuIds {
        public static final int a;

        static {
            // This is the only assignment of the field. Loading MenuIds runs this block before any
            // outside code can read the field.
            a = 0x7f0e0000;
        }
    }

    /**
     * Text ids use type byte 0x10. Fields are listed by name rather than by value. For example, A
     * is 0x7f100020 while a is 0x7f100006. The entries range from 0x0006 up to 0x077a, with many
     * gaps.
     */
    public static final class TextIds {
        public static final int A = 0x7f100020;
        public static final int B = 0x7f1000d4;
        public static final int C = 0x7f100135;
        /**
         * D, E, F, G, I, J and K are blank finals assigned in the static block below. For example,
         * D gets 0x7f100136, which is one entry after C (0x7f100135).
         */
        public static final int D;
        public static final int E;
        public static final int F;
        public static final int G;
        public static final int H = 0x7f10017a;
        public static final int I;
        public static final int J;
        public static final int K;
        public static final int L = 0x7f1002b1;
        public static final int M = 0x7f1002b2;
        public static final int N = 0x7f1003b2;
        public static final int O = 0x7f1003f5;
        public static final int P;
        public static final int Q = 0x7f100448;
        public static final int R = 0x7f100480;
        public static final int S = 0x7f100481;
        public static final int T = 0x7f100482;
        public static final int U = 0x7f100483;
        public static final int V = 0x7f100484;
        public static final int W = 0x7f100485;
        public static final int X = 0x7f100486;
        public static final int Y = 0x7f100487;
        public static final int Z = 0x7f100488;
        public static final int a = 0x7f100006;
        public static final int a0 = 0x7f100489;
        public static final int b = 0x7f100007;
        public static final int b0 = 0x7f10048a;
        public static final int c = 0x7f100008;
        public static final int c0 = 0x7f10048b;
        public static final int d = 0x7f100009;
        public static final int d0 = 0x7f10048c;
        public static final int e = 0x7f10000a;
        public static final int e0 = 0x7f10048d;
        public static final int f = 0x7f10000b;
        public static final int f0 = 0x7f10048e;
        public static final int g = 0x7f10000c;
        public static final int g0 = 0x7f100494;
        public static final int h = 0x7f10000d;
        public static final int h0 = 0x7f100495;
        public static final int i = 0x7f10000e;
        public static final int i0;
        public static final int j = 0x7f10000f;
        public static final int j0;
        public static final int k = 0x7f100010;
        public static final int k0;
        public static final int l = 0x7f100011;
        public static final int l0;
        public static final int m = 0x7f100012;
        public static final int m0 = 0x7f10049a;
        public static final int n = 0x7f100013;
        public static final int n0 = 0x7f10049b;
        public static final int o = 0x7f100014;
        public static final int o0 = 0x7f10049c;
        public static final int p = 0x7f100015;
        public static final int p0 = 0x7f10049d;
        public static final int q = 0x7f100016;
        public static final int q0 = 0x7f10049e;
        public static final int r = 0x7f100017;
        public static final int r0;
        public static final int s = 0x7f100018;
        public static final int s0;
        public static final int t = 0x7f100019;
        public static final int t0 = 0x7f1004a2;
        public static final int u = 0x7f10001a;
        public static final int u0;
        public static final int v = 0x7f10001b;
        public static final int v0;
        public static final int w = 0x7f10001c;
        public static final int w0;
        public static final int x = 0x7f10001d;
        public static final int x0 = 0x7f1004a6;
        public static final int y = 0x7f10001e;
        public static final int y0 = 0x7f1004a7;
        public static final int z = 0x7f10001f;
        public static final int z0;
        public static final int A0;
        public static final int B0;
        public static final int C0;
        public static final int D0;
        public static final int E0 = 0x7f1004ed;
        public static final int F0 = 0x7f1004ee;
        public static final int G0;
        public static final int H0 = 0x7f1004f0;
        public static final int I0 = 0x7f1004f1;
        public static final int J0;
        public static final int K0;
        public static final int L0;
        public static final int M0;
        public static final int N0;
        public static final int O0;
        public static final int P0;
        public static final int Q0;
        public static final int R0;
        public static final int S0;
        public static final int T0;
        public static final int U0;
        public static final int V0;
        public static final int W0;
        public static final int X0;
        public static final int Y0 = 0x7f100501;
        public static final int Z0 = 0x7f100502;
        public static final int a1 = 0x7f100503;
        public static final int b1 = 0x7f100504;
        public static final int c1;
        public static final int d1;
        public static final int e1;
        public static final int f1;
        public static final int g1;
        public static final int h1;
        public static final int i1;
        public static final int j1 = 0x7f10050c;
        public static final int k1;
        public static final int l1 = 0x7f10058b;
        public static final int m1 = 0x7f10058c;
        public static final int n1 = 0x7f10058d;
        public static final int o1 = 0x7f10058e;
        public static final int p1 = 0x7f1006ba;
        public static final int q1 = 0x7f10077a;

        static {
            // Every blank final in TextIds gets exactly one value here. The values fill the gaps
            // between the constants declared with initializers. For example, X0 = 0x7f100500 sits
            // just before Y0 = 0x7f100501.
            A0 = 0x7f1004e9;
            B0 = 0x7f1004ea;
            C0 = 0x7f1004eb;
            D = 0x7f100136;
            D0 = 0x7f1004ec;
            E = 0x7f100175;
            F = 0x7f100176;
            G = 0x7f100177;
            G0 = 0x7f1004ef;
            I = 0x7f100181;
            J = 0x7f100280;
            J0 = 0x7f1004f2;
            K = 0x7f1002af;
            K0 = 0x7f1004f3;
            L0 = 0x7f1004f4;
            M0 = 0x7f1004f5;
            N0 = 0x7f1004f6;
            O0 = 0x7f1004f7;
            P = 0x7f100418;
            P0 = 0x7f1004f8;
            Q0 = 0x7f1004f9;
            R0 = 0x7f1004fa;
            S0 = 0x7f1004fb;
            T0 = 0x7f1004fc;
            U0 = 0x7f1004fd;
            V0 = 0x7f1004fe;
            W0 = 0x7f1004ff;
            X0 = 0x7f100500;
            c1 = 0x7f100505;
            d1 = 0x7f100506;
            e1 = 0x7f100507;
            f1 = 0x7f100508;
            g1 = 0x7f100509;
            h1 = 0x7f10050a;
            i0 = 0x7f100496;
            i1 = 0x7f10050b;
            j0 = 0x7f100497;
            k0 = 0x7f100498;
            k1 = 0x7f100589;
            l0 = 0x7f100499;
            r0 = 0x7f1004a0;
            s0 = 0x7f1004a1;
            u0 = 0x7f1004a3;
            v0 = 0x7f1004a4;
            w0 = 0x7f1004a5;
            z0 = 0x7f1004a8;
        }
    }

    /**
     * All ids here use type byte 0x11. Names follow letter-then-suffix order, but the values do
     * not. For example, Ab (0x7f1102e2) is lower than Aa (0x7f110377), and Ga (0x7f1102b4) is
     * lower than G9 (0x7f110349). So a value cannot be worked out from a field's position in the
     * list.
     */
    public static final class ResourceIds2 {
        public static final int A = 0x7f11003c;
        /**
         * Within one suffix the entries mostly rise with the leading letter. For example, A0 is
         * 0x7f110097, B0 is 0x7f110098 and C0 is 0x7f110099. The run breaks at J0 (0x7f110069), so
         * check each value on its own before relying on that pattern.
         */
        public static final int A0 = 0x7f110097;
        public static final int A1 = 0x7f1100b3;
        public static final int A2 = 0x7f1100d8;
        public static final int A3 = 0x7f11010c;
        public static final int A4 = 0x7f110197;
        public static final int A5 = 0x7f11021c;
        public static final int A6 = 0x7f11023d;
        public static final int A7 = 0x7f110276;
        public static final int A8 = 0x7f1102aa;
        public static final int A9 = 0x7f110343;
        public static final int Aa = 0x7f110377;
        public static final int Ab = 0x7f1102e2;
        public static final int Ac = 0x7f110316;
        public static final int Ad = 0x7f1103c3;
        public static final int Ae = 0x7f1103f7;
        public static final int Af = 0x7f11042b;
        public static final int Ag = 0x7f11045f;
        public static final int Ah;
        public static final int Ai = 0x7f1104c7;
        public static final int B = 0x7f11003d;
        public static final int B0 = 0x7f110098;
        public static final int B1 = 0x7f1100a0;
        public static final int B2 = 0x7f1100d9;
        public static final int B3 = 0x7f11010d;
        public static final int B4 = 0x7f110198;
        public static final int B5 = 0x7f11021d;
        public static final int B6 = 0x7f11023e;
        public static final int B7 = 0x7f110277;
        public static final int B8 = 0x7f1102ab;
        public static final int B9 = 0x7f110344;
        public static final int Ba = 0x7f110378;
        public static final int Bb = 0x7f1102e3;
        public static final int Bc = 0x7f110317;
        public static final int Bd = 0x7f1103c4;
        public static final int Be = 0x7f1103f8;
        public static final int Bf = 0x7f11042c;
        public static final int Bg = 0x7f110460;
        public static final int Bh;
        public static final int Bi;
        public static final int C = 0x7f11003e;
        public static final int C0 = 0x7f110099;
        public static final int C1 = 0x7f1100a1;
        public static final int C2 = 0x7f1100da;
        public static final int C3 = 0x7f11010e;
        public static final int C4 = 0x7f110199;
        public static final int C5 = 0x7f11021e;
        public static final int C6 = 0x7f11023f;
        public static final int C7 = 0x7f110278;
        public static final int C8 = 0x7f1102ac;
        public static final int C9 = 0x7f110345;
        public static final int Ca = 0x7f110379;
        public static final int Cb = 0x7f1102e6;
        public static final int Cc = 0x7f110318;
        public static final int Cd = 0x7f1103c5;
        public static final int Ce = 0x7f1103f9;
        public static final int Cf = 0x7f11042d;
        public static final int Cg = 0x7f110461;
        public static final int Ch = 0x7f110494;
        public static final int Ci;
        public static final int D = 0x7f11003f;
        public static final int D0 = 0x7f11009a;
        public static final int D1 = 0x7f1100a2;
        public static final int D2 = 0x7f1100db;
        public static final int D3 = 0x7f11010f;
        public static final int D4 = 0x7f11019a;
        public static final int D5 = 0x7f11021f;
        public static final int D6 = 0x7f110240;
        public static final int D7 = 0x7f110279;
        public static final int D8 = 0x7f1102ad;
        public static final int D9 = 0x7f110346;
        public static final int Da = 0x7f11037a;
        public static final int Db = 0x7f1102e4;
        public static final int Dc = 0x7f110392;
        public static final int Dd = 0x7f1103c6;
        public static final int De = 0x7f1103fa;
        public static final int Df = 0x7f11042e;
        public static final int Dg = 0x7f110462;
        public static final int Dh;
        public static final int Di;
        public static final int E = 0x7f110040;
        public static final int E0 = 0x7f11009b;
        public static final int E1 = 0x7f1100a3;
        public static final int E2 = 0x7f1100dc;
        public static final int E3 = 0x7f110110;
        public static final int E4 = 0x7f11019b;
        public static final int E5 = 0x7f110220;
        public static final int E6 = 0x7f110241;
        public static final int E7 = 0x7f11027a;
        public static final int E8 = 0x7f1102ae;
        public static final int E9 = 0x7f110347;
        public static final int Ea = 0x7f11037b;
        public static final int Eb = 0x7f1102e5;
        public static final int Ec = 0x7f110393;
        public static final int Ed = 0x7f1103c7;
        public static final int Ee = 0x7f1103fb;
        public static final int Ef = 0x7f11042f;
        public static final int Eg = 0x7f110463;
        public static final int Eh = 0x7f110496;
        public static final int Ei = 0x7f1104cb;
        public static final int F = 0x7f110041;
        public static final int F0 = 0x7f11009c;
        public static final int F1 = 0x7f1100a4;
        public static final int F2 = 0x7f1100dd;
        public static final int F3 = 0x7f110111;
        public static final int F4 = 0x7f11019c;
        public static final int F5 = 0x7f110221;
        public static final int F6 = 0x7f110242;
        public static final int F7;
        public static final int F8 = 0x7f1102af;
        public static final int F9 = 0x7f110348;
        public static final int Fa = 0x7f11037c;
        public static final int Fb = 0x7f1102e7;
        public static final int Fc = 0x7f110394;
        public static final int Fd = 0x7f1103c8;
        public static final int Fe = 0x7f1103fc;
        public static final int Ff = 0x7f110430;
        public static final int Fg = 0x7f110464;
        public static final int Fh;
        public static final int Fi = 0x7f1104cc;
        public static final int G = 0x7f110042;
        public static final int G0 = 0x7f11009d;
        public static final int G1 = 0x7f1100a5;
        public static final int G2 = 0x7f1100de;
        public static final int G3 = 0x7f110112;
        public static final int G4 = 0x7f1101a1;
        public static final int G5 = 0x7f1101f0;
        public static final int G6 = 0x7f110243;
        public static final int G7 = 0x7f11027c;
        public static final int G8 = 0x7f1102b0;
        public static final int G9 = 0x7f110349;
        public static final int Ga = 0x7f1102b4;
        public static final int Gb = 0x7f1102e8;
        public static final int Gc = 0x7f110395;
        public static final int Gd = 0x7f1103c9;
        public static final int Ge = 0x7f1103fd;
        public static final int Gf = 0x7f110431;
        public static final int Gg = 0x7f110465;
        public static final int Gh = 0x7f110499;
        public static final int Gi = 0x7f1104cd;
        public static final int H = 0x7f110043;
        public static final int H0 = 0x7f11009e;
        public static final int H1 = 0x7f1100a6;
        public static final int H2 = 0x7f1100df;
        public static final int H3 = 0x7f110113;
        public static final int H4 = 0x7f1101a2;
        public static final int H5 = 0x7f1101f1;
        public static final int H6 = 0x7f110244;
        public static final int H7 = 0x7f11027d;
        public static final int H8 = 0x7f1102b1;
        public static final int H9 = 0x7f11034a;
        public static final int Ha = 0x7f1102b5;
        public static final int Hb = 0x7f1102e9;
        public static final int Hc = 0x7f110396;
        public static final int Hd = 0x7f1103ca;
        public static final int He = 0x7f1103fe;
        public static final int Hf = 0x7f110432;
        public static final int Hg = 0x7f110466;
        public static final int Hh = 0x7f11049a;
        public static final int Hi = 0x7f1104ce;
        public static final int I = 0x7f110044;
        public static final int I0 = 0x7f11009f;
        public static final int I1 = 0x7f1100a7;
        public static final int I2 = 0x7f1100e5;
        public static final int I3 = 0x7f110114;
        public static final int I4 = 0x7f1101a3;
        public static final int I5 = 0x7f1101f2;
        public static final int I6 = 0x7f110245;
        public static final int I7 = 0x7f11027e;
        public static final int I8 = 0x7f1102b2;
        public static final int I9 = 0x7f11034b;
        public static final int Ia = 0x7f1102b6;
        public static final int Ib = 0x7f1102ea;
        public static final int Ic = 0x7f110397;
        public static final int Id = 0x7f1103cb;
        public static final int Ie = 0x7f1103ff;
        public static final int If = 0x7f110436;
        public static final int Ig = 0x7f110467;
        public static final int Ih = 0x7f11049b;
        public static final int Ii = 0x7f1104cf;
        public static final int J = 0x7f110045;
        public static final int J0 = 0x7f110069;
        public static final int J1 = 0x7f1100a8;
        public static final int J2 = 0x7f1100e6;
        public static final int J3 = 0x7f110115;
        public static final int J4 = 0x7f1101a4;
        public static final int J5 = 0x7f1101f3;
        public static final int J6 = 0x7f110246;
        public static final int J7 = 0x7f11027f;
        public static final int J8 = 0x7f1102b3;
        public static final int J9 = 0x7f11034c;
        public static final int Ja = 0x7f1102b7;
        public static final int Jb = 0x7f1102eb;
        public static final int Jc = 0x7f110398;
        public static final int Jd = 0x7f1103cc;
        public static final int Je = 0x7f110400;
        public static final int Jf = 0x7f110437;
        public static final int Jg = 0x7f110468;
        public static final int Jh = 0x7f11049c;
        public static final int Ji = 0x7f1104d0;
        public static final int K = 0x7f110046;
        public static final int K0 = 0x7f11006a;
        public static final int K1 = 0x7f1100a9;
        public static final int K2 = 0x7f1100e0;
        public static final int K3 = 0x7f110116;
        public static final int K4 = 0x7f1101a5;
        public static final int K5 = 0x7f1101f4;
        public static final int K6 = 0x7f110247;
        public static final int K7 = 0x7f110280;
        public static final int K8 = 0x7f11037d;
        public static final int K9 = 0x7f11034d;
        public static final int Ka = 0x7f1102b8;
        public static final int Kb = 0x7f1102ec;
        public static final int Kc = 0x7f110399;
        public static final int Kd = 0x7f1103cd;
        public static final int Ke = 0x7f110401;
        public static final int Kf = 0x7f110433;
        public static final int Kg = 0x7f110469;
        public static final int Kh;
        public static final int Ki = 0x7f1104d1;
        public static final int L = 0x7f110047;
        public static final int L0 = 0x7f11006b;
        public static final int L1 = 0x7f1100aa;
        public static final int L2 = 0x7f1100e1;
        public static final int L3 = 0x7f110117;
        public static final int L4 = 0x7f1101a6;
        public static final int L5 = 0x7f1101f5;
        public static final int L6 = 0x7f110248;
        public static final int L7 = 0x7f110281;
        public static final int L8 = 0x7f11031a;
        public static final int L9 = 0x7f11034e;
        public static final int La = 0x7f1102bb;
        public static final int Lb = 0x7f1102ed;
        public static final int Lc = 0x7f11039a;
        public static final int Ld = 0x7f1103ce;
        public static final int Le = 0x7f110402;
        public static final int Lf = 0x7f110434;
        public static final int Lg = 0x7f11046a;
        public static final int Lh;
        public static final int Li = 0x7f1104d2;
        public static final int M = 0x7f110048;
        public static final int M0 = 0x7f11006f;
        public static final int M1 = 0x7f1100ab;
        public static final int M2 = 0x7f1100e2;
        public static final int M3 = 0x7f110118;
        public static final int M4 = 0x7f1101a7;
        public static final int M5 = 0x7f1101f6;
        public static final int M6 = 0x7f110249;
        public static final int M7 = 0x7f110282;
        public static final int M8 = 0x7f11031b;
        public static final int M9 = 0x7f11034f;
        public static final int Ma = 0x7f1102b9;
        public static final int Mb = 0x7f1102ee;
        public static final int Mc = 0x7f11039b;
        public static final int Md = 0x7f1103cf;
        public static final int Me = 0x7f110403;
        public static final int Mf = 0x7f110435;
        public static final int Mg = 0x7f11046b;
        public static final int Mh;
        public static final int Mi = 0x7f1104d3;
        public static final int N = 0x7f110049;
        public static final int N0 = 0x7f11006c;
        public static final int N1 = 0x7f1100ac;
        public static final int N2 = 0x7f1100e3;
        public static final int N3 = 0x7f110119;
        public static final int N4 = 0x7f1101a8;
        public static final int N5 = 0x7f1101f7;
        public static final int N6 = 0x7f11024a;
        public static final int N7 = 0x7f110283;
        public static final int N8 = 0x7f11031c;
    }

}
