package app.database;

/**
 * Holder for int identifiers grouped into nested classes. Nothing here is computed at run time,
 * and the class is final, so the values can only change by editing this file.
 */
public final class ResourceIds {
	/**
	 * Every value in this group shares the upper bits 0x7f01 and differs only in the low 16 bits.
	 * A new entry must keep that prefix and must not reuse a value already listed here.
	 */
	public static final class AttrIds {
		/**
		 * The constants in this group are initialized with literals, so the compiler copies them
		 * into any class that reads them. Code compiled against an old value keeps the old value
		 * until it is recompiled.
		 */
		public static final int attra = 0x7f010000;
		public static final int attrb = 0x7f010001;
		public static final int attrc = 0x7f010002;
		public static final int attrd = 0x7f010003;
		public static final int attre = 0x7f010004;
		public static final int attrf = 0x7f010005;
		public static final int attrg = 0x7f010006;
		public static final int attrh = 0x7f010007;
		public static final int attri = 0x7f010008;
		public static final int attrj = 0x7f010009;
		public static final int attrk = 0x7f01000a;
		public static final int attrl = 0x7f01000b;
		/**
		 * The values jump from 0x7f01000b to 0x7f010019 here, so the sequence is not contiguous.
		 * Code must never derive an identifier by adding an offset to a neighbouring constant.
		 */
		public static final int attrm = 0x7f010019;
		public static final int attrn = 0x7f01001a;
		public static final int attro = 0x7f01001b;
		public static final int attrp = 0x7f01001c;
		public static final int attrq = 0x7f01001d;
		public static final int attrr = 0x7f01001e;
		public static final int attrs = 0x7f01001f;
		public static final int attrt = 0x7f010020;
		public static final int attru = 0x7f010021;
		public static final int attrv = 0x7f010022;
		public static final int attrw = 0x7f010023;
		public static final int attrx = 0x7f010024;
		/**
		 * Another gap, from 0x7f010024 to 0x7f01002b. Look values up by name, never by position.
		 */
		public static final int attry = 0x7f01002b;
		public static final int attrz = 0x7f01002c;
		/**
		 * The uppercase names in this group also appear in AttrIds2 with different values. For
		 * example, AttrIds.attrA is 0x7f01002d while AttrIds2.attrA is 0x7f040039, so a reference
		 * must always be qualified by the nested class.
		 */
		public static final int attrA = 0x7f01002d;
		public static final int attrB = 0x7f01002e;
		public static final int attrC = 0x7f010036;
		public static final int attrD = 0x7f01003d;
		public static final int attrE = 0x7f01003e;
		public static final int attrF = 0x7f01003f;
	}
	/**
	 * Every value in this group shares the upper bits 0x7f02. The fields assigned in the static
	 * block below use the same prefix as the ones initialized inline.
	 */
	public static final class DrawableIds {
		public static final int drawablea = 0x7f020000;
		public static final int drawableb = 0x7f020001;
		public static final int drawablec = 0x7f020002;
		/**
		 * This field and the other blank finals in this class get their value in the static block
		 * below, not from a literal. That makes them non-constant expressions. The compiler does
		 * not inline them into callers, and they cannot be used as case labels in a switch
		 * statement, unlike drawablea..drawablec.
		 */
		public static final int drawabled;
		public static final int drawablee;
		public static final int drawablef;
		public static final int drawableg;
		/**
		 * The inline values resume at 0x7f02000d. That is directly after drawableg (0x7f02000c),
		 * which the static block assigns, so the numbering stays continuous across both kinds of
		 * initialization.
		 */
		public static final int drawableh = 0x7f02000d;
		public static final int drawablei = 0x7f02000e;
		public static final int drawablej = 0x7f02000f;
		public static final int drawablek = 0x7f020010;
		public static final int drawablel = 0x7f020011;
		public static final int drawablem = 0x7f020012;
		public static final int drawablen = 0x7f020013;
		public static final int drawableo = 0x7f020014;
		public static final int drawablep = 0x7f020015;
		public static final int drawableq = 0x7f020016;
		/**
		 * Together with drawables..drawableu, this fills 0x7f020017..0x7f02001a in the static
		 * block, between drawableq (0x7f020016) and drawablev (0x7f02001b).
		 */
		public static final int drawabler;
		public static final int drawables;
		public static final int drawablet;
		public static final int drawableu;
		/**
		 * The only literal-initialized field in the run from drawabler to drawablez. A switch may
		 * use it as a case label, but not its neighbours.
		 */
		public static final int drawablev = 0x7f02001b;
		public static final int drawablew;
		public static final int drawablex;
		public static final int drawabley;
		public static final int drawablez;

		static {
			// Each assignment here must keep the order of the values consistent with the fields
			// declared inline around it. For example, drawabled..drawableg take
			// 0x7f020009..0x7f02000c, so drawablec (0x7f020002) and drawableh (0x7f02000d) bracket
			// them.
			drawabled = 0x7f020009;
			drawablee = 0x7f02000a;
			drawablef = 0x7f02000b;
			drawableg = 0x7f02000c;
			drawabler = 0x7f020017;
			drawables = 0x7f020018;
			drawablet = 0x7f020019;
			drawableu = 0x7f02001a;
			// drawablew..drawablez continue from drawablev (0x7f02001b) up to 0x7f02001f, the
			// highest value in this group.
			drawablew = 0x7f02001c;
			drawablex = 0x7f02001d;
			drawabley = 0x7f02001e;
			drawablez = 0x7f02001f;
		}
	}
	/**
	 * Every value in this group shares the upper bits 0x7f04. It is a separate namespace from
	 * AttrIds, so names such as attrA..attrF mean different values here.
	 */
	public static final class AttrIds2 {
		/**
		 * The declaration order here is not the numeric order. attra..attrc
		 * (0x7f04001c..0x7f040020) are lower than attrA (0x7f040039) but are declared after attrZ,
		 * so nothing may rely on scanning the fields in source order.
		 */
		public static final int attrA = 0x7f040039;
		public static final int attrB = 0x7f04003a;
		public static final int attrC = 0x7f04003c;
		public static final int attrD = 0x7f04003d;
		public static final int attrE = 0x7f04003e;
		public static final int attrF = 0x7f04003f;
		public static final int attrG = 0x7f040040;
		public static final int attrH = 0x7f040041;
		public static final int attrI = 0x7f040043;
		public static final int attrJ = 0x7f040046;
		public static final int attrK = 0x7f040047;
		public static final int attrL;
		public static final int attrM = 0x7f040049;
		public static final int attrN = 0x7f040050;
		public static final int attrO = 0x7f040051;
		public static final int attrP = 0x7f040052;
		public static final int attrQ = 0x7f040053;
		public static final int attrR = 0x7f04005c;
		public static final int attrS;
		public static final int attrT = 0x7f04005f;
		public static final int attrU = 0x7f040060;
		public static final int attrV = 0x7f040061;
		public static final int attrW = 0x7f040062;
		public static final int attrX = 0x7f040063;
		public static final int attrY;
		public static final int attrZ = 0x7f040067;
		public static final int attra = 0x7f04001c;
		public static final int attrb = 0x7f04001f;
		public static final int attrc = 0x7f040020;
		/**
		 * From here on, fields are named by a letter plus a column suffix 0..9 and a..h. Within
		 * one suffix column the values rise with the letter, for example attrA0 0x7f040083, attrB0
		 * 0x7f040084, attrC0 0x7f040085. Along one row they rise with the suffix.
		 */
		public static final int attrA0 = 0x7f040083;
		public static final int attrA1 = 0x7f0400d1;
		public static final int attrA2 = 0x7f040115;
		public static final int attrA3 = 0x7f04014c;
		public static final int attrA4 = 0x7f04018e;
		public static final int attrA5 = 0x7f0401f2;
		public static final int attrA6 = 0x7f040234;
		public static final int attrA7 = 0x7f040296;
		public static final int attrA8 = 0x7f0402e3;
		public static final int attrA9 = 0x7f04032a;
		public static final int attrAa = 0x7f040376;
		public static final int attrAb = 0x7f0403b7;
		public static final int attrAc = 0x7f04040d;
		public static final int attrAd = 0x7f04047e;
		public static final int attrAe;
		public static final int attrAf = 0x7f0405bb;
		public static final int attrAg = 0x7f0405f8;
		public static final int attrAh = 0x7f04065c;
		/**
		 * Compare with attrA0..attrAh. The same suffix in the next letter's row is usually the
		 * next value, for example attrA2 0x7f040115 and attrB2 0x7f040116. Entries can skip
		 * values, as attrA3 0x7f04014c and attrB3 0x7f04014f show, so never compute one field from
		 * another.
		 */
		public static final int attrB0 = 0x7f040084;
		public static final int attrB1;
		public static final int attrB2 = 0x7f040116;
		public static final int attrB3 = 0x7f04014f;
		public static final int attrB4 = 0x7f04018f;
		public static final int attrB5 = 0x7f0401f3;
		public static final int attrB6 = 0x7f040235;
		public static final int attrB7 = 0x7f040297;
		public static final int attrB8 = 0x7f0402e4;
		public static final int attrB9 = 0x7f04032b;
		public static final int attrBa = 0x7f040377;
		public static final int attrBb = 0x7f0403b8;
		public static final int attrBc = 0x7f04040e;
		public static final int attrBd = 0x7f040480;
		public static final int attrBe;
		public static final int attrBf;
		public static final int attrBg = 0x7f0405f9;
		public static final int attrBh = 0x7f04065d;
		public static final int attrC0 = 0x7f040085;
		public static final int attrC1 = 0x7f0400d7;
		public static final int attrC2 = 0x7f040117;
		public static final int attrC3 = 0x7f040150;
		public static final int attrC4 = 0x7f040190;
		public static final int attrC5 = 0x7f0401f4;
		public static final int attrC6 = 0x7f040236;
		public static final int attrC7 = 0x7f040298;
		public static final int attrC8 = 0x7f0402e5;
		public static final int attrC9 = 0x7f04032c;
		public static final int attrCa = 0x7f040378;
		public static final int attrCb = 0x7f0403ba;
		public static final int attrCc = 0x7f04040f;
		public static final int attrCd = 0x7f040494;
		public static final int attrCe;
		public static final int attrCf = 0x7f0405bd;
		public static final int attrCg = 0x7f0405fa;
		public static final int attrCh = 0x7f04065e;
		public static final int attrD0 = 0x7f040086;
		public static final int attrD1 = 0x7f0400d8;
		public static final int attrD2 = 0x7f040118;
		public static final int attrD3 = 0x7f040151;
		public static final int attrD4 = 0x7f040192;
		public static final int attrD5 = 0x7f0401f7;
		public static final int attrD6 = 0x7f040237;
		public static final int attrD7 = 0x7f040299;
		public static final int attrD8 = 0x7f0402e6;
		public static final int attrD9 = 0x7f04032d;
		public static final int attrDa = 0x7f04037b;
		public static final int attrDb;
		public static final int attrDc = 0x7f040410;
		public static final int attrDd = 0x7f04049b;
		public static final int attrDe;
		public static final int attrDf = 0x7f0405be;
		public static final int attrDg = 0x7f0405fb;
		public static final int attrDh = 0x7f04065f;
		public static final int attrE0 = 0x7f040087;
		public static final int attrE1 = 0x7f0400d9;
		public static final int attrE2 = 0x7f040119;
		public static final int attrE3 = 0x7f040152;
		public static final int attrE4 = 0x7f040193;
		public static final int attrE5 = 0x7f0401f8;
		public static final int attrE6 = 0x7f040238;
		public static final int attrE7 = 0x7f04029a;
		public static final int attrE8 = 0x7f0402e9;
		public static final int attrE9 = 0x7f04032e;
		public static final int attrEa = 0x7f04037c;
		public static final int attrEb = 0x7f0403bc;
		public static final int attrEc = 0x7f040411;
		public static final int attrEd = 0x7f04049c;
		public static final int attrEe;
		public static final int attrEf = 0x7f0405bf;
		public static final int attrEg = 0x7f0405fc;
		public static final int attrEh = 0x7f040660;
		public static final int attrF0 = 0x7f040088;
		public static final int attrF1 = 0x7f0400da;
		public static final int attrF2;
		public static final int attrF3 = 0x7f040153;
		public static final int attrF4 = 0x7f040195;
		public static final int attrF5 = 0x7f0401f9;
		public static final int attrF6 = 0x7f040239;
		public static final int attrF7 = 0x7f04029b;
		public static final int attrF8 = 0x7f0402ea;
		public static final int attrF9 = 0x7f04032f;
		public static final int attrFa;
		public static final int attrFb = 0x7f0403bf;
		public static final int attrFc = 0x7f040412;
		public static final int attrFd = 0x7f04049d;
		/**
		 * attrFe is the first literal in the 'e' column of this block. In every earlier row that
		 * column is a blank final.
		 */
		public static final int attrFe = 0x7f040557;
		public static final int attrFf = 0x7f0405c2;
		public static final int attrFg;
		public static final int attrFh = 0x7f040661;
		public static final int attrG0 = 0x7f040089;
		public static final int attrG1 = 0x7f0400db;
		public static final int attrG2 = 0x7f04011b;
		public static final int attrG3 = 0x7f040154;
		public static final int attrG4 = 0x7f04019e;
		public static final int attrG5 = 0x7f0401fa;
		public static final int attrG6 = 0x7f04023a;
		public static final int attrG7 = 0x7f04029c;
		public static final int attrG8 = 0x7f0402eb;
		public static final int attrG9 = 0x7f040330;
		public static final int attrGa = 0x7f04037e;
		public static final int attrGb = 0x7f0403c0;
		public static final int attrGc = 0x7f040413;
		public static final int attrGd = 0x7f0404b1;
		public static final int attrGe = 0x7f040558;
		public static final int attrGf = 0x7f0405c4;
		public static final int attrGg = 0x7f0405fe;
		public static final int attrGh = 0x7f040662;
		public static final int attrH0 = 0x7f04008a;
		public static final int attrH1 = 0x7f0400dc;
		public static final int attrH2 = 0x7f04011c;
		public static final int attrH3 = 0x7f040155;
		public static final int attrH4 = 0x7f0401a3;
		public static final int attrH5 = 0x7f0401fb;
		public static final int attrH6 = 0x7f04023b;
		public static final int attrH7 = 0x7f04029d;
		public static final int attrH8 = 0x7f0402ef;
		public static final int attrH9 = 0x7f040332;
		public static final int attrHa = 0x7f04037f;
		public static final int attrHb = 0x7f0403c1;
		public static final int attrHc = 0x7f040415;
		public static final int attrHd = 0x7f0404b2;
		public static final int attrHe = 0x7f040559;
		public static final int attrHf = 0x7f0405c5;
		public static final int attrHg = 0x7f040603;
		public static final int attrHh = 0x7f040663;
		public static final int attrI0 = 0x7f04008b;
		public static final int attrI1 = 0x7f0400dd;
		public static final int attrI2 = 0x7f04011d;
		public static final int attrI3 = 0x7f040156;
		public static final int attrI4 = 0x7f0401a4;
		public static final int attrI5 = 0x7f0401fc;
		public static final int attrI6 = 0x7f04023c;
		public static final int attrI7 = 0x7f04029e;
		public static final int attrI8 = 0x7f0402f1;
		public static final int attrI9 = 0x7f040333;
		public static final int attrIa = 0x7f040380;
		public static final int attrIb = 0x7f0403c2;
		public static final int attrIc = 0x7f040416;
		public static final int attrId = 0x7f0404b3;
		public static final int attrIe = 0x7f04055b;
		public static final int attrIf = 0x7f0405c6;
		public static final int attrIg;
		public static final int attrIh = 0x7f040664;
		public static final int attrJ0 = 0x7f04008c;
		public static final int attrJ1 = 0x7f0400de;
		public static final int attrJ2 = 0x7f04011e;
		public static final int attrJ3 = 0x7f040157;
		public static final int attrJ4 = 0x7f0401a7;
		public static final int attrJ5 = 0x7f0401fd;
		public static final int attrJ6 = 0x7f04023d;
		public static final int attrJ7 = 0x7f04029f;
		public static final int attrJ8 = 0x7f0402fb;
		public static final int attrJ9 = 0x7f040334;
		public static final int attrJa = 0x7f040381;
		public static final int attrJb = 0x7f0403c3;
		public static final int attrJc = 0x7f040417;
		public static final int attrJd = 0x7f0404b8;
		public static final int attrJe = 0x7f04055c;
		public static final int attrJf = 0x7f0405c7;
		public static final int attrJg = 0x7f040609;
		public static final int attrJh = 0x7f040665;
		public static final int attrK0 = 0x7f04008d;
		public static final int attrK1 = 0x7f0400df;
		public static final int attrK2 = 0x7f04011f;
		public static final int attrK3 = 0x7f040158;
		public static final int attrK4 = 0x7f0401a8;
		public static final int attrK5 = 0x7f040201;
		public static final int attrK6 = 0x7f04023e;
		public static final int attrK7 = 0x7f0402a1;
		public static final int attrK8 = 0x7f0402fc;
		public static final int attrK9 = 0x7f040335;
		public static final int attrKa;
		public static final int attrKb = 0x7f0403c4;
		public static final int attrKc = 0x7f040422;
		public static final int attrKd = 0x7f0404bf;
		public static final int attrKe = 0x7f040587;
		public static final int attrKf = 0x7f0405c8;
		public static final int attrKg = 0x7f04060a;
		public static final int attrKh = 0x7f040666;
		public static final int attrL0 = 0x7f040092;
		public static final int attrL1 = 0x7f0400e0;
		public static final int attrL2;
		public static final int attrL3 = 0x7f040159;
		public static final int attrL4 = 0x7f0401a9;
		public static final int attrL5 = 0x7f040202;
		public static final int attrL6 = 0x7f04023f;
		public static final int attrL7 = 0x7f0402a2;
		public static final int attrL8 = 0x7f0402fd;
		public static final int attrL9 = 0x7f040336;
		public static final int attrLa;
		public static final int attrLb = 0x7f0403c5;
		public static final int attrLc = 0x7f040423;
		public static final int attrLd = 0x7f0404c0;
		public static final int attrLe = 0x7f040588;
		public static final int attrLf = 0x7f0405c9;
		public static final int attrLg = 0x7f04060b;
		public static final int attrLh = 0x7f040669;
		public static final int attrM0 = 0x7f040095;
		public static final int attrM1 = 0x7f0400e1;
		public static final int attrM2;
		public static final int attrM3 = 0x7f04015a;
		public static final int attrM4 = 0x7f0401ad;
		public static final int attrM5 = 0x7f040203;
		public static final int attrM6 = 0x7f040240;
		public static final int attrM7 = 0x7f0402a3;
		public static final int attrM8 = 0x7f0402fe;
		public static final int attrM9 = 0x7f040337;
		public static final int attrMa = 0x7f040384;
		public static final int attrMb;
		public static final int attrMc = 0x7f040424;
		public static final int attrMd = 0x7f0404c2;
		public static final int attrMe = 0x7f040589;
		public static final int attrMf = 0x7f0405ca;
		public static final int attrMg = 0x7f04060c;
		public static final int attrMh = 0x7f04066a;
		public static final int attrN0;
		public static final int attrN1 = 0x7f0400e2;
		public static final int attrN2 = 0x7f040122;
		public static final int attrN3 = 0x7f04015b;
		public static final int attrN4 = 0x7f0401ae;
		public static final int attrN5 = 0x7f040204;
		public static final int attrN6 = 0x7f040241;
		public static final int attrN7 = 0x7f0402a4;
		public static final int attrN8 = 0x7f0402ff;
		public static final int attrN9 = 0x7f040338;
		public static final int attrNa = 0x7f040385;
		public static final int attrNb = 0x7f0403c7;
		public static final int attrNc = 0x7f040425;
		public static final int attrNd = 0x7f0404c3;
		public static final int attrNe = 0x7f04058a;
		public static final int attrNf = 0x7f0405cb;
		public static final int attrNg = 0x7f04060d;
		public static final int attrNh = 0x7f04066b;
		public static final int attrO0 = 0x7f040097;
		public static final int attrO1 = 0x7f0400e3;
		public static final int attrO2;
		public static final int attrO3 = 0x7f04015c;
		public static final int attrO4 = 0x7f0401af;
		public static final int attrO5 = 0x7f040205;
		public static final int attrO6 = 0x7f040242;
		public static final int attrO7 = 0x7f0402aa;
		public static final int attrO8 = 0x7f040300;
		public static final int attrO9 = 0x7f04033d;
		public static final int attrOa;
		public static final int attrOb = 0x7f0403c8;
		public static final int attrOc = 0x7f040426;
		public static final int attrOd = 0x7f0404cc;
		public static final int attrOe = 0x7f04058b;
		public static final int attrOf = 0x7f0405cc;
		public static final int attrOg = 0x7f04060e;
		public static final int attrOh = 0x7f04066d;
		public static final int attrP0;
		public static final int attrP1;
		public static final int attrP2;
		public static final int attrP3 = 0x7f04015d;
		public static final int attrP4 = 0x7f0401b2;
		public static final int attrP5 = 0x7f040206;
		public static final int attrP6 = 0x7f040243;
		public static final int attrP7 = 0x7f0402af;
		public static final int attrP8 = 0x7f040301;
		public static final int attrP9 = 0x7f04033e;
		public static final int attrPa = 0x7f040387;
		public static final int attrPb;
		public static final int attrPc = 0x7f040427;
		public static final int attrPd = 0x7f0404cd;
		public static final int attrPe = 0x7f04058c;
		public static final int attrPf = 0x7f0405cd;
		public static final int attrPg = 0x7f04060f;
		public static final int attrPh;
		public static final int attrQ0;
		public static final int attrQ1 = 0x7f0400e5;
		public static final int attrQ2;
		public static final int attrQ3 = 0x7f040163;
		public static final int attrQ4 = 0x7f0401b3;
		public static final int attrQ5 = 0x7f040207;
		public static final int attrQ6 = 0x7f040244;
		public static final int attrQ7 = 0x7f0402b0;
		public static final int attrQ8 = 0x7f040303;
		public static final int attrQ9 = 0x7f04033f;
		public static final int attrQa = 0x7f040388;
		public static final int attrQb;
		public static final int attrQc = 0x7f040428;
		public static final int attrQd = 0x7f0404ce;
		public static final int attrQe = 0x7f04058d;
		public static final int attrQf = 0x7f0405ce;
		public static final int attrQg = 0x7f040610;
		public static final int attrQh = 0x7f040670;
		public static final int attrR0;
		public static final int attrR1 = 0x7f0400e6;
		public static final int attrR2 = 0x7f040126;
		public static final int attrR3 = 0x7f040164;
		public static final int attrR4 = 0x7f0401b4;
		public static final int attrR5 = 0x7f040208;
		public static final int attrR6 = 0x7f040245;
		public static final int attrR7 = 0x7f0402b1;
		public static final int attrR8 = 0x7f040304;
		public static final int attrR9 = 0x7f040340;
		public static final int attrRa = 0x7f040389;
		public static final int attrRb;
		public static final int attrRc = 0x7f04042a;
		public static final int attrRd = 0x7f0404cf;
		public static final int attrRe = 0x7f04058e;
		public static final int attrRf = 0x7f0405cf;
		public static final int attrRg = 0x7f040611;
		public static final int attrRh = 0x7f040671;
		public static final int attrS0 = 0x7f04009b;
		public static final int attrS1 = 0x7f0400e7;
		public static final int attrS2;
		public static final int attrS3 = 0x7f040165;
		public static final int attrS4 = 0x7f0401c7;
		public static final int attrS5 = 0x7f040209;
		public static final int attrS6 = 0x7f040246;
		public static final int attrS7 = 0x7f0402b2;
		public static final int attrS8 = 0x7f040305;
		public static final int attrS9 = 0x7f040341;
		public static final int attrSa = 0x7f04038a;
		public static final int attrSb = 0x7f0403cc;
		public static final int attrSc = 0x7f04042b;
		public static final int attrSd = 0x7f0404d0;
		public static final int attrSe = 0x7f04058f;
		public static final int attrSf = 0x7f0405d0;
		public static final int attrSg = 0x7f040612;
		public static final int attrSh = 0x7f040672;
		public static final int attrT0 = 0x7f04009c;
		public static final int attrT1 = 0x7f0400e8;
		public static final int attrT2;
		public static final int attrT3 = 0x7f040166;
		public static final int attrT4 = 0x7f0401c8;
		public static final int attrT5 = 0x7f04020a;
		public static final int attrT6 = 0x7f040247;
		public static final int attrT7 = 0x7f0402b3;
		public static final int attrT8 = 0x7f040306;
		public static final int attrT9 = 0x7f040342;
		public static final int attrTa = 0x7f04038b;
		public static final int attrTb = 0x7f0403cd;
		public static final int attrTc = 0x7f04042c;
		public static final int attrTd = 0x7f0404d4;
		public static final int attrTe = 0x7f040590;
		public static final int attrTf = 0x7f0405d1;
		public static final int attrTg = 0x7f040613;
		public static final int attrTh = 0x7f040673;
		public static final int attrU0 = 0x7f04009d;
		public static final int attrU1 = 0x7f0400e9;
		public static final int attrU2 = 0x7f040129;
		public static final int attrU3 = 0x7f040167;
		public static final int attrU4 = 0x7f0401c9;
		public static final int attrU5 = 0x7f04020b;
		public static final int attrU6 = 0x7f040248;
		public static final int attrU7 = 0x7f0402b4;
		public static final int attrU8 = 0x7f040307;
		public static final int attrU9 = 0x7f040343;
		public static final int attrUa = 0x7f04038c;
		public static final int attrUb = 0x7f0403ce;
		public static final int attrUc = 0x7f04042d;
		public static final int attrUd = 0x7f0404d5;
		public static final int attrUe = 0x7f040591;
		public static final int attrUf = 0x7f0405d2;
		public static final int attrUg = 0x7f040614;
		public static final int attrUh = 0x7f040684;
		public static final int attrV0 = 0x7f04009e;
		public static final int attrV1 = 0x7f0400ea;
		public static final int attrV2 = 0x7f04012a;
		public static final int attrV3 = 0x7f040168;
		public static final int attrV4 = 0x7f0401ca;
		public static final int attrV5 = 0x7f04020c;
		public static final int attrV6 = 0x7f040249;
		public static final int attrV7 = 0x7f0402b5;
		public static final int attrV8 = 0x7f040308;
		public static final int attrV9 = 0x7f040347;
		public static final int attrVa = 0x7f04038d;
		public static final int attrVb;
		public static final int attrVc = 0x7f04042e;
		public static final int attrVd = 0x7f0404d6;
		public static final int attrVe = 0x7f040593;
		public static final int attrVf = 0x7f0405d3;
		public static final int attrVg = 0x7f040615;
		public static final int attrVh = 0x7f040685;
		public static final int attrW0 = 0x7f04009f;
		public static final int attrW1 = 0x7f0400eb;
		public static final int attrW2 = 0x7f04012b;
		public static final int attrW3 = 0x7f040169;
		public static final int attrW4 = 0x7f0401cb;
		public static final int attrW5 = 0x7f04020d;
		public static final int attrW6 = 0x7f04024b;
		public static final int attrW7 = 0x7f0402ba;
		public static final int attrW8 = 0x7f040309;
		public static final int attrW9 = 0x7f04034d;
		public static final int attrWa = 0x7f04038e;
		public static final int attrWb;
		public static final int attrWc = 0x7f040432;
		public static final int attrWd = 0x7f0404da;
		public static final int attrWe = 0x7f040594;
		public static final int attrWf = 0x7f0405d4;
		public static final int attrWg = 0x7f040616;
		public static final int attrWh = 0x7f040687;
		public static final int attrX0 = 0x7f0400a0;
		public static final int attrX1 = 0x7f0400ec;
		public static final int attrX2 = 0x7f04012c;
		public static final int attrX3 = 0x7f04016a;
		public static final int attrX4 = 0x7f0401cc;
		public static final int attrX5 = 0x7f04020e;
		public static final int attrX6 = 0x7f04024c;
		public static final int attrX7 = 0x7f0402bc;
		public static final int attrX8 = 0x7f04030a;
		public static final int attrX9 = 0x7f04034f;
		public static final int attrXa = 0x7f04038f;
		public static final int attrXb = 0x7f0403d9;
		public static final int attrXc = 0x7f040434;
		public static final int attrXd = 0x7f0404db;
		public static final int attrXe = 0x7f040595;
		public static final int attrXf = 0x7f0405d5;
		public static final int attrXg = 0x7f040617;
		public static final int attrXh = 0x7f040688;
		public static final int attrY0 = 0x7f0400a1;
		public static final int attrY1 = 0x7f0400ed;
		public static final int attrY2 = 0x7f04012d;
		public static final int attrY3 = 0x7f04016b;
		public static final int attrY4 = 0x7f0401cd;
		public static final int attrY5;
		public static final int attrY6 = 0x7f04024d;
		public static final int attrY7;
		public static final int attrY8 = 0x7f04030b;
		public static final int attrY9 = 0x7f040350;
		public static final int attrYa;
		public static final int attrYb;
		public static final int attrYc = 0x7f040435;
		public static final int attrYd = 0x7f0404dc;
		public static final int attrYe = 0x7f040596;
		public static final int attrYf = 0x7f0405d6;
		public static final int attrYg = 0x7f040618;
		public static final int attrYh = 0x7f040689;
		public static final int attrZ0 = 0x7f0400a2;
		public static final int attrZ1 = 0x7f0400ee;
		public static final int attrZ2;
		public static final int attrZ3 = 0x7f04016c;
		public static final int attrZ4 = 0x7f0401ce;
		public static final int attrZ5 = 0x7f040210;
		public static final int attrZ6 = 0x7f04024e;
		public static final int attrZ7 = 0x7f0402c4;
		public static final int attrZ8 = 0x7f04030e;
		public static final int attrZ9 = 0x7f040351;
		public static final int attrZa;
		public static final int attrZb = 0x7f0403db;
		public static final int attrZc = 0x7f040436;
		public static final int attrZd = 0x7f0404e0;
		public static final int attrZe = 0x7f04059c;
		public static final int attrZf = 0x7f0405d7;
		public static final int attrZg = 0x7f040619;
		public static final int attrZh = 0x7f04068a;
		/**
		 * The lowercase-letter rows follow the uppercase ones in the same grid layout. attra0
		 * (0x7f040068) continues after attrZ (0x7f040067) from the first block. The rows from
		 * attra onward also have an 'i' suffix, as attrai and attrbi show, so they have one more
		 * column than the uppercase rows.
		 */
		public static final int attra0 = 0x7f040068;
		public static final int attra1 = 0x7f0400a3;
		public static final int attra2;
		public static final int attra3 = 0x7f04012f;
		public static final int attra4 = 0x7f04016d;
		public static final int attra5 = 0x7f0401cf;
		public static final int attra6 = 0x7f040211;
		public static final int attra7 = 0x7f04024f;
		public static final int attra8;
		public static final int attra9 = 0x7f04030f;
		public static final int attraa = 0x7f040356;
		public static final int attrab = 0x7f040392;
		public static final int attrac = 0x7f0403dc;
		public static final int attrad = 0x7f040437;
		public static final int attrae = 0x7f0404e1;
		public static final int attraf = 0x7f04059d;
		public static final int attrag = 0x7f0405d8;
		public static final int attrah = 0x7f04061a;
		public static final int attrai = 0x7f04068f;
		public static final int attrb0 = 0x7f040069;
		public static final int attrb1 = 0x7f0400a4;
		public static final int attrb2 = 0x7f0400f0;
		public static final int attrb3 = 0x7f040130;
		public static final int attrb4 = 0x7f04016e;
		public static final int attrb5 = 0x7f0401d0;
		public static final int attrb6 = 0x7f040212;
		public static final int attrb7 = 0x7f040250;
		public static final int attrb8 = 0x7f0402ca;
		public static final int attrb9 = 0x7f040310;
		public static final int attrba = 0x7f040357;
		public static final int attrbb = 0x7f040393;
		public static final int attrbc = 0x7f0403dd;
		public static final int attrbd = 0x7f04043a;
		public static final int attrbe = 0x7f0404e3;
		public static final int attrbf;
		public static final int attrbg = 0x7f0405d9;
		public static final int attrbh = 0x7f04061c;
		public static final int attrbi = 0x7f040690;
		/**
		 * attrc0..attrc9 are the last declarations in AttrIds2. This row stops at suffix 9 and has
		 * no a..i entries.
		 */
		public static final int attrc0 = 0x7f04006a;
		public static final int attrc1 = 0x7f0400a5;
		public static final int attrc2 = 0x7f0400f1;
		public static final int attrc3 = 0x7f040131;
		public static final int attrc4 = 0x7f04016f;
		public static final int attrc5 = 0x7f0401d1;
		public static final int attrc6 = 0x7f040213;
		public static final int attrc7 = 0x7f040251;
		public static final int attrc8 = 0x7f0402cb;
		public static final int attrc9 = 0x7f040311;
	    /**
     * The fields from here down to res_7f0405a0 are blank finals, and the static block below
     * assigns them. Java requires each one to be assigned exactly once there, or the class will
     * not compile. Because their values come from an initializer rather than the declaration, they
     * are not compile-time constants. They cannot be used as switch case labels or annotation
     * values, and other classes read them at run time rather than copying them in.
     */
    public static final int res_7f040552;
    public static final int res_7f0400d6;
    public static final int res_7f040553;
    public static final int res_7f0405bc;
    public static final int res_7f040554;
    public static final int res_7f0403bb;
    public static final int res_7f040555;
    public static final int res_7f040556;
    public static final int res_7f04011a;
    public static final int res_7f04037d;
    public static final int res_7f0405fd;
    public static final int res_7f040608;
    public static final int res_7f040382;
    public static final int res_7f040048;
    public static final int res_7f040120;
    public static final int res_7f040383;
    public static final int res_7f040121;
    public static final int res_7f0403c6;
    public static final int res_7f040096;
    public static final int res_7f040123;
    public static final int res_7f040386;
    public static final int res_7f040098;
    public static final int res_7f0400e4;
    public static final int res_7f040124;
    public static final int res_7f0403c9;
    public static final int res_7f04066e;
    public static final int res_7f040099;
    public static final int res_7f040125;
    public static final int res_7f0403ca;
    public static final int res_7f04009a;
    public static final int res_7f0403cb;
    public static final int res_7f04005e;
    public static final int res_7f040127;
    public static final int res_7f040128;
    public static final int res_7f0403cf;
    public static final int res_7f0403d0;
    public static final int res_7f040065;
    public static final int res_7f04020f;
    public static final int res_7f0402c3;
    public static final int res_7f040390;
    public static final int res_7f0403da;
    public static final int res_7f04012e;
    public static final int res_7f040391;
    public static final int res_7f0400ef;
    public static final int res_7f0402c5;
    public static final int res_7f0405a0;
    /**
     * From here on, most fields take their value in the declaration, so they are compile-time
     * constants. Example: 0x7f040358 = 2130968576 + 0x358 (856) = 2130969432.
     */
    public static final int res_7f040358 = 2130969432;
    public static final int res_7f040394 = 2130969492;
    public static final int res_7f0403de = 2130969566;
    public static final int res_7f04043b = 2130969659;
    public static final int res_7f0404eb = 2130969835;
    public static final int res_7f0405a1 = 2130970017;
    public static final int res_7f0405da = 2130970074;
    public static final int res_7f04061d = 2130970141;
    public static final int res_7f040692 = 2130970258;
    /**
     * The values restart low here because the order follows no numeric pattern. 0x7f040021 =
     * 2130968576 + 33 = 2130968609.
     */
    public static final int res_7f040021 = 2130968609;
    public static final int res_7f04006b = 2130968683;
    public static final int res_7f0400a6 = 2130968742;
    public static final int res_7f0400f2 = 2130968818;
    public static final int res_7f040132 = 2130968882;
    public static final int res_7f040170 = 2130968944;
    public static final int res_7f0401d2 = 2130969042;
    public static final int res_7f040214 = 2130969108;
    public static final int res_7f040252 = 2130969170;
    public static final int res_7f0402cc = 2130969292;
    public static final int res_7f040312 = 2130969362;
    public static final int res_7f040359 = 2130969433;
    public static final int res_7f040395 = 2130969493;
    public static final int res_7f0403df = 2130969567;
    public static final int res_7f04043c = 2130969660;
    public static final int res_7f0404ec = 2130969836;
    public static final int res_7f0405a4 = 2130970020;
    public static final int res_7f0405db = 2130970075;
    public static final int res_7f04061e = 2130970142;
    public static final int res_7f040693 = 2130970259;
    public static final int res_7f040022 = 2130968610;
    public static final int res_7f04006c = 2130968684;
    public static final int res_7f0400ad = 2130968749;
    /**
     * This field has no initializer here, unlike its neighbours. It is set in the static block
     * (2130968819), so it must not also get a value in the declaration, or the class will not
     * compile.
     */
    public static final int res_7f0400f3;
    public static final int res_7f040133 = 2130968883;
    public static final int res_7f040171 = 2130968945;
    public static final int res_7f0401d3 = 2130969043;
    public static final int res_7f040215 = 2130969109;
    public static final int res_7f040253 = 2130969171;
    public static final int res_7f0402cd = 2130969293;
    public static final int res_7f040313 = 2130969363;
    public static final int res_7f04035b = 2130969435;
    /**
     * Blank final; the static block assigns it 2130969494, which is 0x7f040396.
     */
    public static final int res_7f040396;
    public static final int res_7f0403e0 = 2130969568;
    public static final int res_7f04043d = 2130969661;
    public static final int res_7f0404ed = 2130969837;
    public static final int res_7f0405a5 = 2130970021;
    public static final int res_7f0405dc = 2130970076;
    public static final int res_7f04061f = 2130970143;
    public static final int res_7f040694 = 2130970260;
    public static final int res_7f040023 = 2130968611;
    public static final int res_7f04006e = 2130968686;
    public static final int res_7f0400ae = 2130968750;
    public static final int res_7f0400f4 = 2130968820;
    /**
     * Blank final; the static block assigns it 2130968884, which is 0x7f040134.
     */
    public static final int res_7f040134;
    public static final int res_7f040172 = 2130968946;
    public static final int res_7f0401d4 = 2130969044;
    public static final int res_7f040216 = 2130969110;
    public static final int res_7f040254 = 2130969172;
    public static final int res_7f0402ce = 2130969294;
    public static final int res_7f040314 = 2130969364;
    /**
     * Blank final; the static block assigns it 2130969436, which is 0x7f04035c.
     */
    public static final int res_7f04035c;
    public static final int res_7f040397 = 2130969495;
    public static final int res_7f0403e1 = 2130969569;
    /**
     * The name jumps from ...3e1 to ...449 between neighbours. Only the hex-to-decimal match
     * matters, not adjacency. 0x449 = 1097, and 2130968576 + 1097 = 2130969673.
     */
    public static final int res_7f040449 = 2130969673;
    public static final int res_7f0404ee = 2130969838;
    public static final int res_7f0405a6 = 2130970022;
    public static final int res_7f0405dd = 2130970077;
    public static final int res_7f040621 = 2130970145;
    public static final int res_7f040695 = 2130970261;
    public static final int res_7f040024 = 2130968612;
    public static final int res_7f04006f = 2130968687;
    public static final int res_7f0400af = 2130968751;
    public static final int res_7f0400f6 = 2130968822;
    public static final int res_7f040135 = 2130968885;
    public static final int res_7f040173 = 2130968947;
    public static final int res_7f0401d5 = 2130969045;
    public static final int res_7f040217 = 2130969111;
    public static final int res_7f040256 = 2130969174;
    public static final int res_7f0402cf = 2130969295;
    public static final int res_7f040315 = 2130969365;
    public static final int res_7f04035d = 2130969437;
    /**
     * Blank final; the static block assigns it 2130969496, which is 0x7f040398.
     */
    public static final int res_7f040398;
    public static final int res_7f0403eb = 2130969579;
    public static final int res_7f04044a = 2130969674;
    public static final int res_7f0404f0 = 2130969840;
    public static final int res_7f0405a7 = 2130970023;
    public static final int res_7f0405de = 2130970078;
    public static final int res_7f040622 = 2130970146;
    public static final int res_7f040697 = 2130970263;
    public static final int res_7f040025 = 2130968613;
    public static final int res_7f040070 = 2130968688;
    public static final int res_7f0400b0 = 2130968752;
    /**
     * Blank final; the static block assigns it 2130968823, which is 0x7f0400f7.
     */
    public static final int res_7f0400f7;
    public static final int res_7f040136 = 2130968886;
    public static final int res_7f040174 = 2130968948;
    public static final int res_7f0401d6 = 2130969046;
    public static final int res_7f040218 = 2130969112;
    public static final int res_7f040258 = 2130969176;
    public static final int res_7f0402d0 = 2130969296;
    public static final int res_7f040316 = 2130969366;
    public static final int res_7f04035e = 2130969438;
    public static final int res_7f040399 = 2130969497;
    public static final int res_7f0403f3 = 2130969587;
    public static final int res_7f04044b = 2130969675;
    public static final int res_7f0404f1 = 2130969841;
    public static final int res_7f0405a8 = 2130970024;
    /**
     * Blank final; the static block assigns it 2130970079, which is 0x7f0405df.
     */
    public static final int res_7f0405df;
    public static final int res_7f040623 = 2130970147;
    public static final int res_7f040698 = 2130970264;
    public static final int res_7f040026 = 2130968614;
    public static final int res_7f040071 = 2130968689;
    public static final int res_7f0400b1 = 2130968753;
    public static final int res_7f040101 = 2130968833;
    public static final int res_7f040137 = 2130968887;
    public static final int res_7f040175 = 2130968949;
    public static final int res_7f0401d7 = 2130969047;
    public static final int res_7f040219 = 2130969113;
    public static final int res_7f040259 = 2130969177;
    public static final int res_7f0402d1 = 2130969297;
    public static final int res_7f040317 = 2130969367;
    public static final int res_7f04035f = 2130969439;
    public static final int res_7f04039a = 2130969498;
    public static final int res_7f0403f4 = 2130969588;
    public static final int res_7f04044c = 2130969676;
    /**
     * Blank final, assigned in the static block along with the other ...4f3 to ...4f6 entries.
     */
    public static final int res_7f0404f3;
    public static final int res_7f0405a9 = 2130970025;
    public static final int res_7f0405e0 = 2130970080;
    public static final int res_7f040624 = 2130970148;
    /**
     * 0x6a0 = 1696, so the value is 2130968576 + 1696 = 2130970272.
     */
    public static final int res_7f0406a0 = 2130970272;
    public static final int res_7f040027 = 2130968615;
    public static final int res_7f040072 = 2130968690;
    public static final int res_7f0400b2 = 2130968754;
    public static final int res_7f040103 = 2130968835;
    public static final int res_7f040138 = 2130968888;
    public static final int res_7f040176 = 2130968950;
    public static final int res_7f0401d8 = 2130969048;
    public static final int res_7f04021c = 2130969116;
    public static final int res_7f04025a = 2130969178;
    public static final int res_7f0402d2 = 2130969298;
    public static final int res_7f040318 = 2130969368;
    public static final int res_7f040360 = 2130969440;
    /**
     * Blank final, assigned in the static block. The neighbouring ...39c to ...39e entries follow
     * the same pattern.
     */
    public static final int res_7f04039b;
    public static final int res_7f0403f5 = 2130969589;
    public static final int res_7f04044d = 2130969677;
    public static final int res_7f0404f4;
    public static final int res_7f0405aa = 2130970026;
    public static final int res_7f0405e1 = 2130970081;
    public static final int res_7f040625 = 2130970149;
    public static final int res_7f0406a1 = 2130970273;
    public static final int res_7f040028 = 2130968616;
    public static final int res_7f040073 = 2130968691;
    public static final int res_7f0400b3 = 2130968755;
    public static final int res_7f040104 = 2130968836;
    /**
     * Blank final; the static block assigns it 2130968889, which is 0x7f040139.
     */
    public static final int res_7f040139;
    public static final int res_7f040178 = 2130968952;
    public static final int res_7f0401da = 2130969050;
    public static final int res_7f04021d = 2130969117;
    public static final int res_7f04025d = 2130969181;
    public static final int res_7f0402d3 = 2130969299;
    public static final int res_7f040319 = 2130969369;
    public static final int res_7f040361 = 2130969441;
    public static final int res_7f04039c;
    public static final int res_7f0403f6 = 2130969590;
    public static final int res_7f04044f = 2130969679;
    public static final int res_7f0404f5;
    public static final int res_7f0405ab = 2130970027;
    public static final int res_7f0405e2 = 2130970082;
    public static final int res_7f040626 = 2130970150;
    public static final int res_7f0406a2 = 2130970274;
    public static final int res_7f040029 = 2130968617;
    public static final int res_7f040074 = 2130968692;
    public static final int res_7f0400b4 = 2130968756;
    public static final int res_7f040105 = 2130968837;
    public static final int res_7f04013b = 2130968891;
    public static final int res_7f04017e = 2130968958;
    /**
     * Blank final; the static block assigns it 2130969051, which is 0x7f0401db.
     */
    public static final int res_7f0401db;
    public static final int res_7f04021e = 2130969118;
    public static final int res_7f04025e = 2130969182;
    public static final int res_7f0402d4 = 2130969300;
    public static final int res_7f04031b = 2130969371;
    public static final int res_7f040362 = 2130969442;
    public static final int res_7f04039d;
    /**
     * Blank final; the static block assigns it 2130969591, which is 0x7f0403f7.
     */
    public static final int res_7f0403f7;
    public static final int res_7f040450 = 2130969680;
    public static final int res_7f0404f6;
    public static final int res_7f0405ac = 2130970028;
    public static final int res_7f0405e3 = 2130970083;
    public static final int res_7f040627 = 2130970151;
    public static final int res_7f0406a3 = 2130970275;
    public static final int res_7f04002a = 2130968618;
    public static final int res_7f040075 = 2130968693;
    public static final int res_7f0400b5 = 2130968757;
    public static final int res_7f040106 = 2130968838;
    public static final int res_7f04013c = 2130968892;
    public static final int res_7f04017f = 2130968959;
    public static final int res_7f0401dc = 2130969052;
    public static final int res_7f04021f = 2130969119;
    public static final int res_7f040264 = 2130969188;
    public static final int res_7f0402d5 = 2130969301;
    public static final int res_7f04031c = 2130969372;
    public static final int res_7f040363 = 2130969443;
    public static final int res_7f04039e;
    public static final int res_7f0403f8;
    public static final int res_7f040467 = 2130969703;
    public static final int res_7f0404f9 = 2130969849;
    public static final int res_7f0405ad = 2130970029;
    public static final int res_7f0405e4 = 2130970084;
    public static final int res_7f040628 = 2130970152;
    public static final int res_7f0406a4 = 2130970276;
    public static final int res_7f04002b = 2130968619;
    public static final int res_7f040076 = 2130968694;
    public static final int res_7f0400b7 = 2130968759;
    public static final int res_7f040107 = 2130968839;
    public static final int res_7f04013d = 2130968893;
    public static final int res_7f040180 = 2130968960;
    public static final int res_7f0401dd = 2130969053;
    public static final int res_7f040220 = 2130969120;
    public static final int res_7f040266 = 2130969190;
    public static final int res_7f0402d6 = 2130969302;
    public static final int res_7f04031d = 2130969373;
    public static final int res_7f040364 = 2130969444;
    public static final int res_7f04039f = 2130969503;
    public static final int res_7f0403fb = 2130969595;
    public static final int res_7f040468 = 2130969704;
    public static final int res_7f0404fc = 2130969852;
    public static final int res_7f0405ae = 2130970030;
    public static final int res_7f0405e5 = 2130970085;
    public static final int res_7f04062a = 2130970154;
    public static final int res_7f0406a5 = 2130970277;
    public static final int res_7f04002c = 2130968620;
    public static final int res_7f040077 = 2130968695;
    public static final int res_7f0400b8 = 2130968760;
    public static final int res_7f040108 = 2130968840;
    /**
     * Blank final; the static block assigns it 2130968894, which is 0x7f04013e.
     */
    public static final int res_7f04013e;
    public static final int res_7f040181 = 2130968961;
    public static final int res_7f0401df;
    public static final int res_7f040226 = 2130969126;
    public static final int res_7f040267 = 2130969191;
    public static final int res_7f0402d7 = 2130969303;
    public static final int res_7f04031e = 2130969374;
    public static final int res_7f040365 = 2130969445;
    public static final int res_7f0403a0 = 2130969504;
    /**
     * Blank final, assigned in the static block; res_7f04046a on the next line is set the same
     * way.
     */
    public static final int res_7f0403fd;
    public static final int res_7f04046a;
    public static final int res_7f0404fe = 2130969854;
    public static final int res_7f0405af = 2130970031;
    public static final int res_7f0405e6 = 2130970086;
    public static final int res_7f04062b = 2130970155;
    public static final int res_7f0406a6 = 2130970278;
    public static final int res_7f04002d = 2130968621;
    public static final int res_7f040078 = 2130968696;
    public static final int res_7f0400b9 = 2130968761;
    public static final int res_7f040109 = 2130968841;
    public static final int res_7f04013f = 2130968895;
    public static final int res_7f040182 = 2130968962;
    public static final int res_7f0401e0 = 2130969056;
    public static final int res_7f040229 = 2130969129;
    public static final int res_7f040268 = 2130969192;
    public static final int res_7f0402d8 = 2130969304;
    public static final int res_7f04031f = 2130969375;
    public static final int res_7f040366 = 2130969446;
    public static final int res_7f0403a1 = 2130969505;
    public static final int res_7f0403fe = 2130969598;
    public static final int res_7f04046b = 2130969707;
    public static final int res_7f0404ff = 2130969855;
    public static final int res_7f0405b0 = 2130970032;
    public static final int res_7f0405e7 = 2130970087;
    public static final int res_7f04062c = 2130970156;
    public static final int res_7f0406a7 = 2130970279;
    public static final int res_7f04002e = 2130968622;
    public static final int res_7f040079 = 2130968697;
    public static final int res_7f0400ba = 2130968762;
    public static final int res_7f04010a = 2130968842;
    public static final int res_7f040140 = 2130968896;
    public static final int res_7f040183 = 2130968963;
    public static final int res_7f0401e1;
    public static final int res_7f04022a = 2130969130;
    public static final int res_7f040269 = 2130969193;
    public static final int res_7f0402d9 = 2130969305;
    public static final int res_7f040320 = 2130969376;
    public static final int res_7f040367 = 2130969447;
    public static final int res_7f0403a2 = 2130969506;
    public static final int res_7f0403ff = 2130969599;
    public static final int res_7f04046c = 2130969708;
    public static final int res_7f040507 = 2130969863;
    public static final int res_7f0405b1 = 2130970033;
    public static final int res_7f0405e8 = 2130970088;
    public static final int res_7f040652 = 2130970194;
    public static final int res_7f0406a8 = 2130970280;
    public static final int res_7f04002f = 2130968623;
    public static final int res_7f04007a = 2130968698;
    public static final int res_7f0400bb = 2130968763;
    public static final int res_7f04010b = 2130968843;
    public static final int res_7f040141 = 2130968897;
    public static final int res_7f040184 = 2130968964;
    public static final int res_7f0401e2;
    public static final int res_7f04022b = 2130969131;
    public static final int res_7f04026a = 2130969194;
    public static final int res_7f0402da = 2130969306;
    public static final int res_7f040321 = 2130969377;
    public static final int res_7f040368 = 2130969448;
    public static final int res_7f0403a3 = 2130969507;
    public static final int res_7f040400 = 2130969600;
    public static final int res_7f04046d = 2130969709;
    public static final int res_7f04050d = 2130969869;
    public static final int res_7f0405b2 = 2130970034;
    public static final int res_7f0405e9 = 2130970089;
    public static final int res_7f040653 = 2130970195;
    public static final int res_7f0406a9 = 2130970281;
    public static final int res_7f040031 = 2130968625;
    /**
     * Blank final; the static block assigns it 2130968699, which is 0x7f04007b.
     */
    public static final int res_7f04007b;
    public static final int res_7f0400bc = 2130968764;
    public static final int res_7f04010c = 2130968844;
    public static final int res_7f040142 = 2130968898;
    public static final int res_7f040185 = 2130968965;
    public static final int res_7f0401e3;
    public static final int res_7f04022c = 2130969132;
    public static final int res_7f04026b = 2130969195;
    public static final int res_7f0402db = 2130969307;
    public static final int res_7f040322 = 2130969378;
    public static final int res_7f040369 = 2130969449;
    public static final int res_7f0403a4 = 2130969508;
    public static final int res_7f040401 = 2130969601;
    public static final int res_7f04046e = 2130969710;
    public static final int res_7f040548 = 2130969928;
    public static final int res_7f0405b3 = 2130970035;
    public static final int res_7f0405ea = 2130970090;
    /**
     * Blank final; the static block assigns it 2130970196, which is 0x7f040654.
     */
    public static final int res_7f040654;
    public static final int res_7f0406ac = 2130970284;
    public static final int res_7f040032 = 2130968626;
    public static final int res_7f04007c = 2130968700;
    public static final int res_7f0400bd = 2130968765;
    public static final int res_7f04010d = 2130968845;
    public static final int res_7f040143 = 2130968899;
    public static final int res_7f040186 = 2130968966;
    public static final int res_7f0401e9;
    public static final int res_7f04022d = 2130969133;
    public static final int res_7f04026c = 2130969196;
    public static final int res_7f0402dc = 2130969308;
    public static final int res_7f040323 = 2130969379;
    public static final int res_7f04036a = 2130969450;
    public static final int res_7f0403a5 = 2130969509;
    public static final int res_7f040402 = 2130969602;
    public static final int res_7f040473 = 2130969715;
    public static final int res_7f040549 = 2130969929;
    public static final int res_7f0405b4 = 2130970036;
    public static final int res_7f0405eb = 2130970091;
    public static final int res_7f040655 = 2130970197;
    public static final int res_7f0406ad = 2130970285;
    public static final int res_7f040033 = 2130968627;
    public static final int res_7f04007d = 2130968701;
    public static final int res_7f0400be = 2130968766;
    public static final int res_7f04010e = 2130968846;
    public static final int res_7f040144 = 2130968900;
    public static final int res_7f040187 = 2130968967;
    public static final int res_7f0401ec = 2130969068;
    public static final int res_7f04022e = 2130969134;
    public static final int res_7f04026d = 2130969197;
    public static final int res_7f0402dd = 2130969309;
    public static final int res_7f040324 = 2130969380;
    public static final int res_7f04036b = 2130969451;
    public static final int res_7f0403a8 = 2130969512;
    public static final int res_7f040403 = 2130969603;
    public static final int res_7f040474 = 2130969716;
    public static final int res_7f04054c = 2130969932;
    public static final int res_7f0405b5 = 2130970037;
    public static final int res_7f0405ec = 2130970092;
    public static final int res_7f040656 = 2130970198;
    public static final int res_7f0406ae = 2130970286;
    public static final int res_7f040034 = 2130968628;
    public static final int res_7f04007e = 2130968702;
    public static final int res_7f0400bf = 2130968767;
    public static final int res_7f040110 = 2130968848;
    public static final int res_7f040146 = 2130968902;
    public static final int res_7f040189 = 2130968969;
    public static final int res_7f0401ed = 2130969069;
    public static final int res_7f04022f = 2130969135;
    public static final int res_7f04026e = 2130969198;
    public static final int res_7f0402de = 2130969310;
    public static final int res_7f040325 = 2130969381;
    public static final int res_7f04036d = 2130969453;
    public static final int res_7f0403aa = 2130969514;
    public static final int res_7f040404 = 2130969604;
    public static final int res_7f040475 = 2130969717;
    public static final int res_7f04054d = 2130969933;
    public static final int res_7f0405b6 = 2130970038;
    public static final int res_7f0405f2 = 2130970098;
    public static final int res_7f040657 = 2130970199;
    public static final int res_7f040035 = 2130968629;
    public static final int res_7f04007f = 2130968703;
    public static final int res_7f0400c0 = 2130968768;
    public static final int res_7f040111 = 2130968849;
    public static final int res_7f040147 = 2130968903;
    public static final int res_7f04018a = 2130968970;
    public static final int res_7f0401ee = 2130969070;
    /**
     * Blank final; the static block assigns it 2130969136, which is 0x7f040230.
     */
    public static final int res_7f040230;
    public static final int res_7f04026f = 2130969199;
    public static final int res_7f0402df = 2130969311;
    public static final int res_7f040326 = 2130969382;
    public static final int res_7f04036e = 2130969454;
    public static final int res_7f0403ab = 2130969515;
    public static final int res_7f040406 = 2130969606;
    public static final int res_7f040476 = 2130969718;
    public static final int res_7f04054e = 2130969934;
    public static final int res_7f0405b7 = 2130970039;
    public static final int res_7f0405f3 = 2130970099;
    /**
     * Blank final, and the last one this class declares. The static block assigns it 2130970200,
     * which is 0x7f040658.
     */
    public static final int res_7f040658;
    public static final int res_7f040036 = 2130968630;
    public static final int res_7f040080 = 2130968704;
    public static final int res_7f0400c1 = 2130968769;
    public static final int res_7f040112 = 2130968850;
    public static final int res_7f040148 = 2130968904;
    public static final int res_7f04018b = 2130968971;
    public static final int res_7f0401ef = 2130969071;
    public static final int res_7f040231 = 2130969137;
    public static final int res_7f040270 = 2130969200;
    public static final int res_7f0402e0 = 2130969312;
    public static final int res_7f040327 = 2130969383;
    public static final int res_7f04036f = 2130969455;
    public static final int res_7f0403af = 2130969519;
    public static final int res_7f04040a = 2130969610;
    public static final int res_7f040477 = 2130969719;
    public static final int res_7f04054f = 2130969935;
    public static final int res_7f0405b8 = 2130970040;
    public static final int res_7f0405f4 = 2130970100;
    public static final int res_7f040659 = 2130970201;
    public static final int res_7f040037 = 2130968631;
    public static final int res_7f040081 = 2130968705;
    public static final int res_7f0400c2 = 2130968770;
    public static final int res_7f040113 = 2130968851;
    public static final int res_7f040149 = 2130968905;
    public static final int res_7f04018c = 2130968972;
    public static final int res_7f0401f0 = 2130969072;
    public static final int res_7f040232 = 2130969138;
    public static final int res_7f040271 = 2130969201;
    public static final int res_7f0402e1 = 2130969313;
    public static final int res_7f040328 = 2130969384;
    public static final int res_7f040370 = 2130969456;
    public static final int res_7f0403b0 = 2130969520;
    public static final int res_7f04040b = 2130969611;
    public static final int res_7f04047b = 2130969723;
    public static final int res_7f040550 = 2130969936;
    public static final int res_7f0405b9 = 2130970041;
    public static final int res_7f0405f6 = 2130970102;
    public static final int res_7f04065a = 2130970202;
    public static final int res_7f040038 = 2130968632;
    public static final int res_7f040082 = 2130968706;
    public static final int res_7f0400cd = 2130968781;
    public static final int res_7f040114 = 2130968852;
    public static final int res_7f04014b = 2130968907;
    public static final int res_7f04018d = 2130968973;
    public static final int res_7f0401f1 = 2130969073;
    public static final int res_7f040233 = 2130969139;
    public static final int res_7f040272 = 2130969202;
    public static final int res_7f0402e2 = 2130969314;
    public static final int res_7f040329 = 2130969385;
    public static final int res_7f040375 = 2130969461;
    public static final int res_7f0403b1 = 2130969521;
    public static final int res_7f04040c = 2130969612;
    public static final int res_7f04047c = 2130969724;
    public static final int res_7f040551 = 2130969937;
    public static final int res_7f0405ba = 2130970042;
    public static final int res_7f0405f7 = 2130970103;
    public static final int res_7f04065b = 2130970203;

    static {
      // The static initializer runs once, when AttrIds2 is first initialized. Any read of these
      // fields through the class happens after that, so callers see the assigned values. Each line
      // must target a field declared above without an initializer. Assigning a field that already
      // has a declared value, or assigning one twice, will not compile. Example: 0x7f040552 =
      // 2130968576 + 0x552 (1362) = 2130969938.
      res_7f040552 = 2130969938;
      res_7f0400d6 = 2130968790;
      res_7f040553 = 2130969939;
      res_7f0405bc = 2130970044;
      res_7f040554 = 2130969940;
      res_7f0403bb = 2130969531;
      res_7f040555 = 2130969941;
      res_7f040556 = 2130969942;
      res_7f04011a = 2130968858;
      res_7f04037d = 2130969469;
      res_7f0405fd = 2130970109;
      res_7f040608 = 2130970120;
      res_7f040382 = 2130969474;
      res_7f040048 = 2130968648;
      res_7f040120 = 2130968864;
      res_7f040383 = 2130969475;
      res_7f040121 = 2130968865;
      res_7f0403c6 = 2130969542;
      res_7f040096 = 2130968726;
      res_7f040123 = 2130968867;
      res_7f040386 = 2130969478;
      res_7f040098 = 2130968728;
      res_7f0400e4 = 2130968804;
      res_7f040124 = 2130968868;
      res_7f0403c9 = 2130969545;
      // 0x66e = 1646, and 2130968576 + 1646 = 2130970222.
      res_7f04066e = 2130970222;
      res_7f040099 = 2130968729;
      res_7f040125 = 2130968869;
      res_7f0403ca = 2130969546;
      res_7f04009a = 2130968730;
      res_7f0403cb = 2130969547;
      res_7f04005e = 2130968670;
      res_7f040127 = 2130968871;
      res_7f040128 = 2130968872;
      res_7f0403cf = 2130969551;
      res_7f0403d0 = 2130969552;
      res_7f040065 = 2130968677;
      res_7f04020f = 2130969103;
      res_7f0402c3 = 2130969283;
      res_7f040390 = 2130969488;
      res_7f0403da = 2130969562;
      res_7f04012e = 2130968878;
      res_7f040391 = 2130969489;
      res_7f0400ef = 2130968815;
      res_7f0402c5 = 2130969285;
      res_7f0405a0 = 2130970016;
      // The blank finals among attrA..attrbf hold the ids just assigned: the lines above give
      // them in the order of those fields' names, each between its row and column neighbours.
      attrL = res_7f040048;
      attrS = res_7f04005e;
      attrY = res_7f040065;
      attrAe = res_7f040552;
      attrB1 = res_7f0400d6;
      attrBe = res_7f040553;
      attrBf = res_7f0405bc;
      attrCe = res_7f040554;
      attrDb = res_7f0403bb;
      attrDe = res_7f040555;
      attrEe = res_7f040556;
      attrF2 = res_7f04011a;
      attrFa = res_7f04037d;
      attrFg = res_7f0405fd;
      attrIg = res_7f040608;
      attrKa = res_7f040382;
      attrL2 = res_7f040120;
      attrLa = res_7f040383;
      attrM2 = res_7f040121;
      attrMb = res_7f0403c6;
      attrN0 = res_7f040096;
      attrO2 = res_7f040123;
      attrOa = res_7f040386;
      attrP0 = res_7f040098;
      attrP1 = res_7f0400e4;
      attrP2 = res_7f040124;
      attrPb = res_7f0403c9;
      attrPh = res_7f04066e;
      attrQ0 = res_7f040099;
      attrQ2 = res_7f040125;
      attrQb = res_7f0403ca;
      attrR0 = res_7f04009a;
      attrRb = res_7f0403cb;
      attrS2 = res_7f040127;
      attrT2 = res_7f040128;
      attrVb = res_7f0403cf;
      attrWb = res_7f0403d0;
      attrY5 = res_7f04020f;
      attrY7 = res_7f0402c3;
      attrYa = res_7f040390;
      attrYb = res_7f0403da;
      attrZ2 = res_7f04012e;
      attrZa = res_7f040391;
      attra2 = res_7f0400ef;
      attra8 = res_7f0402c5;
      attrbf = res_7f0405a0;
      // From here on, the lines fill in the blank finals that are scattered among the initialized
      // declarations, not the first block of declarations.
      res_7f0400f3 = 2130968819;
      res_7f040396 = 2130969494;
      res_7f040134 = 2130968884;
      res_7f04035c = 2130969436;
      res_7f040398 = 2130969496;
      res_7f0400f7 = 2130968823;
      res_7f0405df = 2130970079;
      res_7f0404f3 = 2130969843;
      res_7f04039b = 2130969499;
      res_7f0404f4 = 2130969844;
      res_7f040139 = 2130968889;
      res_7f04039c = 2130969500;
      res_7f0404f5 = 2130969845;
      res_7f0401db = 2130969051;
      res_7f04039d = 2130969501;
      res_7f0403f7 = 2130969591;
      res_7f0404f6 = 2130969846;
      res_7f04039e = 2130969502;
      res_7f0403f8 = 2130969592;
      res_7f04013e = 2130968894;
      res_7f0401df = 2130969055;
      res_7f0403fd = 2130969597;
      res_7f04046a = 2130969706;
      res_7f0401e1 = 2130969057;
      res_7f0401e2 = 2130969058;
      res_7f04007b = 2130968699;
      res_7f0401e3 = 2130969059;
      res_7f040654 = 2130970196;
      res_7f0401e9 = 2130969065;
      res_7f040230 = 2130969136;
      res_7f040658 = 2130970200;
    }
	}

  /**
   * All ids in this group share type byte 0x05. For example, res_7f050000 = 0x7f000000
   * (2130706432) + 0x050000 (327680) = 2131034112. Adding 1 to the entry index adds 1 to the
   * value, so res_7f050009 is 2131034112 + 9 = 2131034121.
   */
  public static final class DrawableIds2 {
    /**
     * This is the first entry of type 0x05, so its entry index is 0 and the value is the type's
     * base id.
     */
    public static final int res_7f050000 = 2131034112;
    public static final int res_7f050001 = 2131034113;
    public static final int res_7f050009 = 2131034121;
  }


  /**
   * All ids in this group share type byte 0x06, with base 0x7f060000 = 2131099648. For example,
   * res_7f06001b = 2131099648 + 27 = 2131099675.
   */
  public static final class PrimaryIds {
    public static final int res_7f06001b = 2131099675;
    public static final int res_static_a;
    /**
     * 0x1e9 = 489, so the value is 2131099648 + 489 = 2131100137. Entries in each run here step by
     * 52 (0x34) across the column, for example 0x1e9, 0x21d, 0x251.
     */
    public static final int res_7f0601e9 = 2131100137;
    public static final int res_7f06021d = 2131100189;
    public static final int res_7f060251 = 2131100241;
    public static final int res_7f060285 = 2131100293;
    public static final int res_7f0602b9 = 2131100345;
    public static final int res_7f0602ed = 2131100397;
    public static final int res_7f060322 = 2131100450;
    public static final int res_7f060356 = 2131100502;
    /**
     * 0x391 = 913, and 2131099648 + 913 = 2131100561. The step from the previous entry is 59
     * rather than 52, so the spacing is not uniform.
     */
    public static final int res_7f060391 = 2131100561;
    public static final int res_7f06002c = 2131099692;
    public static final int res_static_b;
    public static final int res_7f0601ea = 2131100138;
    public static final int res_7f06021e = 2131100190;
    public static final int res_7f060252 = 2131100242;
    public static final int res_7f060286 = 2131100294;
    public static final int res_7f0602ba = 2131100346;
    public static final int res_7f0602ee = 2131100398;
    public static final int res_7f060323 = 2131100451;
    public static final int res_7f060357 = 2131100503;
    public static final int res_7f060392 = 2131100562;
    public static final int res_7f06002d = 2131099693;
    public static final int res_static_c;
    public static final int res_7f0601eb = 2131100139;
    public static final int res_7f06021f = 2131100191;
    public static final int res_7f060253 = 2131100243;
    public static final int res_7f060287 = 2131100295;
    public static final int res_7f0602bb = 2131100347;
    public static final int res_7f0602ef = 2131100399;
    public static final int res_7f060324 = 2131100452;
    public static final int res_7f060358 = 2131100504;
    public static final int res_7f060393 = 2131100563;
    public static final int res_7f060032 = 2131099698;
    public static final int res_static_d;
    public static final int res_7f0601ec = 2131100140;
    public static final int res_7f060220 = 2131100192;
    public static final int res_7f060254 = 2131100244;
    public static final int res_7f060288 = 2131100296;
    public static final int res_7f0602bc = 2131100348;
    public static final int res_7f0602f0 = 2131100400;
    public static final int res_7f060325 = 2131100453;
    public static final int res_7f060359 = 2131100505;
    public static final int res_7f060394 = 2131100564;
    public static final int res_7f060033 = 2131099699;
    /**
     * 0x181 = 385, and 2131099648 + 385 = 2131100033.
     */
    public static final int res_7f060181 = 2131100033;
    public static final int res_7f0601ed = 2131100141;
    public static final int res_7f060221 = 2131100193;
    public static final int res_7f060255 = 2131100245;
    public static final int res_7f060289 = 2131100297;
    public static final int res_7f0602bd = 2131100349;
    public static final int res_7f0602f1 = 2131100401;
    public static final int res_7f060326 = 2131100454;
    public static final int res_7f06035a = 2131100506;
    public static final int res_7f060395 = 2131100565;
    public static final int res_7f060034 = 2131099700;
    public static final int res_7f060182 = 2131100034;
    public static final int res_7f0601ee = 2131100142;
      /**
     * Lookups compare these ints by value, so two names that share one number can't be told apart.
     * Keep every entry in this class unique.
     */
    public static final int A0 = 0x7f06017d;
    public static final int B0 = 0x7f06017e;
    public static final int C0 = 0x7f06017f;
    public static final int D0 = 0x7f060180;
    public static final int F2 = 0x7f060222;
    public static final int F3 = 0x7f060256;
    public static final int F4 = 0x7f06028a;
    public static final int F5 = 0x7f0602be;
    public static final int F6 = 0x7f0602f2;
    public static final int F7 = 0x7f060327;
    public static final int F8 = 0x7f06035b;
    public static final int F9 = 0x7f060396;
    /**
     * Single-letter names here sit next to letter-plus-digit names but hold unrelated values. For
     * example, G is 0x7f060035 while G0 is 0x7f060185. The suffix does not mark an offset from the
     * bare name.
     */
    public static final int G = 0x7f060035;
    public static final int G0 = 0x7f060185;
    public static final int G1 = 0x7f0601ef;
    public static final int G2 = 0x7f060223;
    public static final int G3 = 0x7f060257;
    public static final int G4 = 0x7f06028b;
    public static final int G5 = 0x7f0602bf;
    public static final int G6 = 0x7f0602f3;
    public static final int G7 = 0x7f060328;
    public static final int G8 = 0x7f06035c;
    public static final int G9 = 0x7f060397;
    public static final int H = 0x7f060056;
    public static final int H0 = 0x7f060186;
    public static final int H1 = 0x7f0601f0;
    public static final int H2 = 0x7f060224;
    public static final int H3 = 0x7f060258;
    public static final int H4 = 0x7f06028c;
    public static final int H5 = 0x7f0602c0;
    public static final int H6 = 0x7f0602f4;
    public static final int H7 = 0x7f060329;
    public static final int H8 = 0x7f06035d;
    public static final int H9 = 0x7f060398;
    public static final int I = 0x7f060057;
    public static final int I0 = 0x7f060187;
    public static final int I1 = 0x7f0601f1;
    public static final int I2 = 0x7f060225;
    public static final int I3 = 0x7f060259;
    public static final int I4 = 0x7f06028d;
    public static final int I5 = 0x7f0602c1;
    public static final int I6 = 0x7f0602f5;
    public static final int I7 = 0x7f06032a;
    public static final int I8 = 0x7f06035e;
    public static final int I9 = 0x7f060399;
    public static final int J = 0x7f060058;
    public static final int J0 = 0x7f060188;
    public static final int J1 = 0x7f0601f2;
    public static final int J2 = 0x7f060226;
    public static final int J3 = 0x7f06025a;
    public static final int J4 = 0x7f06028e;
    public static final int J5 = 0x7f0602c2;
    public static final int J6 = 0x7f0602f6;
    public static final int J7 = 0x7f06032b;
    public static final int J8 = 0x7f06035f;
    public static final int J9 = 0x7f06039a;
    public static final int K = 0x7f060059;
    public static final int K0 = 0x7f060192;
    public static final int K1 = 0x7f0601f3;
    public static final int K2 = 0x7f060227;
    public static final int K3 = 0x7f06025b;
    public static final int K4 = 0x7f06028f;
    public static final int K5 = 0x7f0602c3;
    public static final int K6 = 0x7f0602f7;
    public static final int K7 = 0x7f06032c;
    public static final int K8 = 0x7f060360;
    public static final int K9 = 0x7f06039b;
    public static final int L = 0x7f06005a;
    public static final int L0 = 0x7f060193;
    public static final int L1 = 0x7f0601f4;
    public static final int L2 = 0x7f060228;
    public static final int L3 = 0x7f06025c;
    public static final int L4 = 0x7f060290;
    public static final int L5 = 0x7f0602c4;
    public static final int L6 = 0x7f0602f8;
    public static final int L7 = 0x7f06032d;
    public static final int L8 = 0x7f060361;
    public static final int L9 = 0x7f06039c;
    public static final int M = 0x7f06005b;
    public static final int M0 = 0x7f06019b;
    public static final int M1 = 0x7f0601f5;
    public static final int M2 = 0x7f060229;
    public static final int M3 = 0x7f06025d;
    public static final int M4 = 0x7f060291;
    public static final int M5 = 0x7f0602c5;
    public static final int M6 = 0x7f0602f9;
    public static final int M7 = 0x7f06032e;
    public static final int M8 = 0x7f060362;
    public static final int M9 = 0x7f06039d;
    public static final int N = 0x7f060061;
    public static final int N0 = 0x7f06019c;
    public static final int N1 = 0x7f0601f6;
    public static final int N2 = 0x7f06022a;
    public static final int N3 = 0x7f06025e;
    public static final int N4 = 0x7f060292;
    public static final int N5 = 0x7f0602c6;
    public static final int N6 = 0x7f0602fa;
    public static final int N7 = 0x7f06032f;
    public static final int N8 = 0x7f060363;
    public static final int N9 = 0x7f06039e;
    public static final int O = 0x7f060062;
    public static final int O0 = 0x7f0601b2;
    public static final int O1 = 0x7f0601f7;
    public static final int O2 = 0x7f06022b;
    public static final int O3 = 0x7f06025f;
    public static final int O4 = 0x7f060293;
    public static final int O5 = 0x7f0602c7;
    public static final int O6 = 0x7f0602fb;
    public static final int O7 = 0x7f060330;
    public static final int O8 = 0x7f060364;
    public static final int O9 = 0x7f06039f;
    public static final int P = 0x7f060107;
    public static final int P0 = 0x7f0601b3;
    public static final int P1 = 0x7f0601f8;
    public static final int P2 = 0x7f06022c;
    public static final int P3 = 0x7f060260;
    public static final int P4 = 0x7f060294;
    public static final int P5 = 0x7f0602c8;
    public static final int P6 = 0x7f0602fc;
    public static final int P7 = 0x7f060331;
    public static final int P8 = 0x7f060365;
    public static final int P9 = 0x7f0603a0;
    public static final int Q = 0x7f060108;
    public static final int Q0 = 0x7f0601c5;
    public static final int Q1 = 0x7f0601f9;
    public static final int Q2 = 0x7f06022d;
    public static final int Q3 = 0x7f060261;
    public static final int Q4 = 0x7f060295;
    public static final int Q5 = 0x7f0602c9;
    public static final int Q6 = 0x7f0602fd;
    public static final int Q7 = 0x7f060332;
    public static final int Q8 = 0x7f060366;
    public static final int Q9 = 0x7f0603a1;
    public static final int R = 0x7f060109;
    public static final int R0 = 0x7f0601c6;
    public static final int R1 = 0x7f0601fa;
    public static final int R2 = 0x7f06022e;
    public static final int R3 = 0x7f060262;
    public static final int R4 = 0x7f060296;
    public static final int R5 = 0x7f0602ca;
    public static final int R6 = 0x7f0602fe;
    public static final int R7 = 0x7f060333;
    public static final int R8 = 0x7f060367;
    public static final int R9 = 0x7f0603a2;
    public static final int S = 0x7f06010a;
    public static final int S0 = 0x7f0601c7;
    public static final int S1 = 0x7f0601fb;
    public static final int S2 = 0x7f06022f;
    public static final int S3 = 0x7f060263;
    public static final int S4 = 0x7f060297;
    public static final int S5 = 0x7f0602cb;
    public static final int S6 = 0x7f0602ff;
    public static final int S7 = 0x7f060334;
    public static final int S8 = 0x7f060368;
    public static final int S9 = 0x7f0603a3;
    public static final int T = 0x7f06010c;
    public static final int T0 = 0x7f0601c8;
    public static final int T1 = 0x7f0601fc;
    public static final int T2 = 0x7f060230;
    public static final int T3 = 0x7f060264;
    public static final int T4 = 0x7f060298;
    public static final int T5 = 0x7f0602cc;
    public static final int T6 = 0x7f060300;
    public static final int T7 = 0x7f060335;
    public static final int T8 = 0x7f060369;
    public static final int T9 = 0x7f0603a4;
    public static final int U = 0x7f06015d;
    public static final int U0 = 0x7f0601c9;
    public static final int U1 = 0x7f0601fd;
    public static final int U2 = 0x7f060231;
    public static final int U3 = 0x7f060265;
    public static final int U4 = 0x7f060299;
    public static final int U5 = 0x7f0602cd;
    public static final int U6 = 0x7f060301;
    public static final int U7 = 0x7f060336;
    public static final int U8 = 0x7f06036a;
    public static final int U9 = 0x7f0603a5;
    public static final int V = 0x7f06015e;
    public static final int V0 = 0x7f0601ca;
    public static final int V1 = 0x7f0601fe;
    public static final int V2 = 0x7f060232;
    public static final int V3 = 0x7f060266;
    public static final int V4 = 0x7f06029a;
    public static final int V5 = 0x7f0602ce;
    public static final int V6 = 0x7f060302;
    public static final int V7 = 0x7f060337;
    public static final int V8 = 0x7f06036b;
    public static final int V9 = 0x7f0603ae;
    public static final int W = 0x7f06015f;
    public static final int W0 = 0x7f0601cb;
    public static final int W1 = 0x7f0601ff;
    public static final int W2 = 0x7f060233;
    public static final int W3 = 0x7f060267;
    public static final int W4 = 0x7f06029b;
    public static final int W5 = 0x7f0602cf;
    public static final int W6 = 0x7f060304;
    public static final int W7 = 0x7f060338;
    public static final int W8 = 0x7f060373;
    public static final int W9 = 0x7f0603af;
    public static final int X = 0x7f060160;
    public static final int X0 = 0x7f0601cc;
    public static final int X1 = 0x7f060200;
    public static final int X2 = 0x7f060234;
    public static final int X3 = 0x7f060268;
    public static final int X4 = 0x7f06029c;
    public static final int X5 = 0x7f0602d0;
    public static final int X6 = 0x7f060305;
    public static final int X7 = 0x7f060339;
    public static final int X8 = 0x7f060374;
    public static final int X9 = 0x7f0603bd;
    public static final int Y = 0x7f060161;
    public static final int Y0 = 0x7f0601cd;
    public static final int Y1 = 0x7f060201;
    public static final int Y2 = 0x7f060235;
    public static final int Y3 = 0x7f060269;
    public static final int Y4 = 0x7f06029d;
    public static final int Y5 = 0x7f0602d1;
    public static final int Y6 = 0x7f060306;
    public static final int Y7 = 0x7f06033a;
    public static final int Y8 = 0x7f060375;
    public static final int Y9 = 0x7f0603be;
    public static final int Z = 0x7f060162;
    public static final int Z0 = 0x7f0601ce;
    public static final int Z1 = 0x7f060202;
    public static final int Z2 = 0x7f060236;
    public static final int Z3 = 0x7f06026a;
    public static final int Z4 = 0x7f06029e;
    public static final int Z5 = 0x7f0602d2;
    public static final int Z6 = 0x7f060307;
    public static final int Z7 = 0x7f06033b;
    public static final int Z8 = 0x7f060376;
    public static final int Z9 = 0x7f0603bf;
    /**
     * Lower-case names are distinct fields from their upper-case counterparts, because Java names
     * are case-sensitive. For example, a is 0x7f060000 and A0 is 0x7f06017d, so a cased rename
     * would point at a different value.
     */
    public static final int a = 0x7f060000;
    public static final int a0 = 0x7f060163;
    public static final int a1 = 0x7f0601cf;
    public static final int a2 = 0x7f060203;
    public static final int a3 = 0x7f060237;
    public static final int a4 = 0x7f06026b;
    public static final int a5 = 0x7f06029f;
    public static final int a6 = 0x7f0602d3;
    public static final int a7 = 0x7f060308;
    public static final int a8 = 0x7f06033c;
    public static final int a9 = 0x7f060377;
    /**
     * The two-letter names aa to wa hold the highest values in the group. For example, aa is
     * 0x7f0603c0 and wa is 0x7f060413, above every digit-suffixed name, so an upper bound for the
     * group must cover them.
     */
    public static final int aa = 0x7f0603c0;
    public static final int b = 0x7f060001;
    public static final int b0 = 0x7f060164;
    public static final int b1 = 0x7f0601d0;
    public static final int b2 = 0x7f060204;
    public static final int b3 = 0x7f060238;
    public static final int b4 = 0x7f06026c;
    public static final int b5 = 0x7f0602a0;
    public static final int b6 = 0x7f0602d4;
    public static final int b7 = 0x7f060309;
    public static final int b8 = 0x7f06033d;
    public static final int b9 = 0x7f060378;
    public static final int ba = 0x7f0603c1;
    public static final int c = 0x7f060002;
    public static final int c0 = 0x7f060165;
    public static final int c1 = 0x7f0601d1;
    public static final int c2 = 0x7f060205;
    public static final int c3 = 0x7f060239;
    public static final int c4 = 0x7f06026d;
    public static final int c5 = 0x7f0602a1;
    public static final int c6 = 0x7f0602d5;
    public static final int c7 = 0x7f06030a;
    public static final int c8 = 0x7f06033e;
    public static final int c9 = 0x7f060379;
    public static final int ca = 0x7f0603c2;
    public static final int d = 0x7f060003;
    public static final int d0 = 0x7f060166;
    public static final int d1 = 0x7f0601d2;
    public static final int d2 = 0x7f060206;
    public static final int d3 = 0x7f06023a;
    public static final int d4 = 0x7f06026e;
    public static final int d5 = 0x7f0602a2;
    public static final int d6 = 0x7f0602d6;
    public static final int d7 = 0x7f06030b;
    public static final int d8 = 0x7f06033f;
    public static final int d9 = 0x7f06037a;
    public static final int da = 0x7f0603c3;
    public static final int e = 0x7f060004;
    public static final int e0 = 0x7f060167;
    public static final int e1 = 0x7f0601d3;
    public static final int e2 = 0x7f060207;
    public static final int e3 = 0x7f06023b;
    public static final int e4 = 0x7f06026f;
    public static final int e5 = 0x7f0602a3;
    public static final int e6 = 0x7f0602d7;
    public static final int e7 = 0x7f06030c;
    public static final int e8 = 0x7f060340;
    public static final int e9 = 0x7f06037b;
    public static final int ea = 0x7f0603c4;
    public static final int f = 0x7f060005;
    public static final int f0 = 0x7f060168;
    public static final int f1 = 0x7f0601d4;
    public static final int f2 = 0x7f060208;
    public static final int f3 = 0x7f06023c;
    public static final int f4 = 0x7f060270;
    public static final int f5 = 0x7f0602a4;
    public static final int f6 = 0x7f0602d8;
    public static final int f7 = 0x7f06030d;
    public static final int f8 = 0x7f060341;
    public static final int f9 = 0x7f06037c;
    public static final int fa = 0x7f0603c5;
    public static final int g = 0x7f060006;
    public static final int g0 = 0x7f060169;
    public static final int g1 = 0x7f0601d5;
    public static final int g2 = 0x7f060209;
    public static final int g3 = 0x7f06023d;
    public static final int g4 = 0x7f060271;
    public static final int g5 = 0x7f0602a5;
    public static final int g6 = 0x7f0602d9;
    public static final int g7 = 0x7f06030e;
    public static final int g8 = 0x7f060342;
    public static final int g9 = 0x7f06037d;
    public static final int ga = 0x7f0603d0;
    public static final int h = 0x7f060007;
    public static final int h0 = 0x7f06016a;
    public static final int h1 = 0x7f0601d6;
    public static final int h2 = 0x7f06020a;
    public static final int h3 = 0x7f06023e;
    public static final int h4 = 0x7f060272;
    public static final int h5 = 0x7f0602a6;
    public static final int h6 = 0x7f0602da;
    public static final int h7 = 0x7f06030f;
    public static final int h8 = 0x7f060343;
    public static final int h9 = 0x7f06037e;
    public static final int ha = 0x7f0603d1;
    public static final int i = 0x7f060008;
    public static final int i0 = 0x7f06016b;
    public static final int i1 = 0x7f0601d7;
    public static final int i2 = 0x7f06020b;
    public static final int i3 = 0x7f06023f;
    public static final int i4 = 0x7f060273;
    public static final int i5 = 0x7f0602a7;
    public static final int i6 = 0x7f0602db;
    public static final int i7 = 0x7f060310;
    public static final int i8 = 0x7f060344;
    public static final int i9 = 0x7f06037f;
    public static final int ia = 0x7f0603d3;
    public static final int j = 0x7f060009;
    public static final int j0 = 0x7f06016c;
    public static final int j1 = 0x7f0601d8;
    public static final int j2 = 0x7f06020c;
    public static final int j3 = 0x7f060240;
    public static final int j4 = 0x7f060274;
    public static final int j5 = 0x7f0602a8;
    public static final int j6 = 0x7f0602dc;
    public static final int j7 = 0x7f060311;
    public static final int j8 = 0x7f060345;
    public static final int j9 = 0x7f060380;
    public static final int ja = 0x7f0603d4;
    public static final int k = 0x7f06000a;
    public static final int k0 = 0x7f06016d;
    public static final int k1 = 0x7f0601d9;
    public static final int k2 = 0x7f06020d;
    public static final int k3 = 0x7f060241;
    public static final int k4 = 0x7f060275;
    public static final int k5 = 0x7f0602a9;
    public static final int k6 = 0x7f0602dd;
    public static final int k7 = 0x7f060312;
    public static final int k8 = 0x7f060346;
    public static final int k9 = 0x7f060381;
    public static final int ka = 0x7f0603d5;
    public static final int l = 0x7f06000b;
    public static final int l0 = 0x7f06016e;
    public static final int l1 = 0x7f0601da;
    public static final int l2 = 0x7f06020e;
    public static final int l3 = 0x7f060242;
    public static final int l4 = 0x7f060276;
    public static final int l5 = 0x7f0602aa;
    public static final int l6 = 0x7f0602de;
    public static final int l7 = 0x7f060313;
    public static final int l8 = 0x7f060347;
    public static final int l9 = 0x7f060382;
    public static final int la = 0x7f0603d6;
    public static final int m = 0x7f06000c;
    public static final int m0 = 0x7f06016f;
    public static final int m1 = 0x7f0601db;
    public static final int m2 = 0x7f06020f;
    public static final int m3 = 0x7f060243;
    public static final int m4 = 0x7f060277;
    public static final int m5 = 0x7f0602ab;
    public static final int m6 = 0x7f0602df;
    public static final int m7 = 0x7f060314;
    public static final int m8 = 0x7f060348;
    public static final int m9 = 0x7f060383;
    public static final int ma = 0x7f0603f1;
    public static final int n = 0x7f06000d;
    public static final int n0 = 0x7f060170;
    public static final int n1 = 0x7f0601dc;
    public static final int n2 = 0x7f060210;
    public static final int n3 = 0x7f060244;
    public static final int n4 = 0x7f060278;
    public static final int n5 = 0x7f0602ac;
    public static final int n6 = 0x7f0602e0;
    public static final int n7 = 0x7f060315;
    public static final int n8 = 0x7f060349;
    public static final int n9 = 0x7f060384;
    public static final int na = 0x7f0603f2;
    public static final int o = 0x7f06000e;
    public static final int o0 = 0x7f060171;
    public static final int o1 = 0x7f0601dd;
    public static final int o2 = 0x7f060211;
    public static final int o3 = 0x7f060245;
    public static final int o4 = 0x7f060279;
    public static final int o5 = 0x7f0602ad;
    public static final int o6 = 0x7f0602e1;
    public static final int o7 = 0x7f060316;
    public static final int o8 = 0x7f06034a;
    public static final int o9 = 0x7f060385;
    public static final int oa = 0x7f0603f3;
    public static final int p = 0x7f06000f;
    public static final int p0 = 0x7f060172;
    public static final int p1 = 0x7f0601de;
    public static final int p2 = 0x7f060212;
    public static final int p3 = 0x7f060246;
    public static final int p4 = 0x7f06027a;
    public static final int p5 = 0x7f0602ae;
    public static final int p6 = 0x7f0602e2;
    public static final int p7 = 0x7f060317;
    public static final int p8 = 0x7f06034b;
    public static final int p9 = 0x7f060386;
    public static final int pa = 0x7f0603f4;
    public static final int q = 0x7f060010;
    public static final int q0 = 0x7f060173;
    public static final int q1 = 0x7f0601df;
    public static final int q2 = 0x7f060213;
    public static final int q3 = 0x7f060247;
    public static final int q4 = 0x7f06027b;
    public static final int q5 = 0x7f0602af;
    public static final int q6 = 0x7f0602e3;
    public static final int q7 = 0x7f060318;
    public static final int q8 = 0x7f06034c;
    public static final int q9 = 0x7f060387;
    public static final int qa = 0x7f0603f5;
    public static final int r = 0x7f060011;
    public static final int r0 = 0x7f060174;
    public static final int r1 = 0x7f0601e0;
    public static final int r2 = 0x7f060214;
    public static final int r3 = 0x7f060248;
    public static final int r4 = 0x7f06027c;
    public static final int r5 = 0x7f0602b0;
    public static final int r6 = 0x7f0602e4;
    public static final int r7 = 0x7f060319;
    public static final int r8 = 0x7f06034d;
    public static final int r9 = 0x7f060388;
    public static final int ra = 0x7f0603f6;
    public static final int s = 0x7f060012;
    public static final int s0 = 0x7f060175;
    public static final int s1 = 0x7f0601e1;
    public static final int s2 = 0x7f060215;
    public static final int s3 = 0x7f060249;
    public static final int s4 = 0x7f06027d;
    public static final int s5 = 0x7f0602b1;
    public static final int s6 = 0x7f0602e5;
    public static final int s7 = 0x7f06031a;
    public static final int s8 = 0x7f06034e;
    public static final int s9 = 0x7f060389;
    public static final int sa = 0x7f0603fd;
    public static final int t = 0x7f060013;
    public static final int t0 = 0x7f060176;
    public static final int t1 = 0x7f0601e2;
    public static final int t2 = 0x7f060216;
    public static final int t3 = 0x7f06024a;
    public static final int t4 = 0x7f06027e;
    public static final int t5 = 0x7f0602b2;
    public static final int t6 = 0x7f0602e6;
    public static final int t7 = 0x7f06031b;
    public static final int t8 = 0x7f06034f;
    public static final int t9 = 0x7f06038a;
    public static final int ta = 0x7f0603fe;
    public static final int u = 0x7f060014;
    public static final int u0 = 0x7f060177;
    public static final int u1 = 0x7f0601e3;
    public static final int u2 = 0x7f060217;
    public static final int u3 = 0x7f06024b;
    public static final int u4 = 0x7f06027f;
    public static final int u5 = 0x7f0602b3;
    public static final int u6 = 0x7f0602e7;
    public static final int u7 = 0x7f06031c;
    public static final int u8 = 0x7f060350;
    public static final int u9 = 0x7f06038b;
    public static final int ua = 0x7f0603ff;
    public static final int v = 0x7f060015;
    public static final int v0 = 0x7f060178;
    public static final int v1 = 0x7f0601e4;
    public static final int v2 = 0x7f060218;
    public static final int v3 = 0x7f06024c;
    public static final int v4 = 0x7f060280;
    public static final int v5 = 0x7f0602b4;
    public static final int v6 = 0x7f0602e8;
    public static final int v7 = 0x7f06031d;
    public static final int v8 = 0x7f060351;
    public static final int v9 = 0x7f06038c;
    public static final int va = 0x7f060412;
    public static final int w = 0x7f060016;
    public static final int w0 = 0x7f060179;
    public static final int w1 = 0x7f0601e5;
    public static final int w2 = 0x7f060219;
    public static final int w3 = 0x7f06024d;
    public static final int w4 = 0x7f060281;
    public static final int w5 = 0x7f0602b5;
    public static final int w6 = 0x7f0602e9;
    public static final int w7 = 0x7f06031e;
    public static final int w8 = 0x7f060352;
    public static final int w9 = 0x7f06038d;
    public static final int wa = 0x7f060413;
    public static final int x = 0x7f060017;
    public static final int x0 = 0x7f06017a;
    public static final int x1 = 0x7f0601e6;
    public static final int x2 = 0x7f06021a;
    public static final int x3 = 0x7f06024e;
    public static final int x4 = 0x7f060282;
    public static final int x5 = 0x7f0602b6;
    public static final int x6 = 0x7f0602ea;
    public static final int x7 = 0x7f06031f;
    public static final int x8 = 0x7f060353;
    public static final int x9 = 0x7f06038e;
    public static final int y = 0x7f060018;
    public static final int y0 = 0x7f06017b;
    public static final int y1 = 0x7f0601e7;
    public static final int y2 = 0x7f06021b;
    public static final int y3 = 0x7f06024f;
    public static final int y4 = 0x7f060283;
    public static final int y5 = 0x7f0602b7;
    public static final int y6 = 0x7f0602eb;
    public static final int y7 = 0x7f060320;
    public static final int y8 = 0x7f060354;
    public static final int y9 = 0x7f06038f;
    public static final int z = 0x7f06001a;
    public static final int z0 = 0x7f06017c;
    public static final int z1 = 0x7f0601e8;
    public static final int z2 = 0x7f06021c;
    public static final int z3 = 0x7f060250;
    public static final int z4 = 0x7f060284;
    public static final int z5 = 0x7f0602b8;
    public static final int z6 = 0x7f0602ec;
    public static final int z7 = 0x7f060321;
    public static final int z8 = 0x7f060355;
    public static final int z9 = 0x7f060390;
  }


  /**
   * All values in this group share the top 16 bits 0x7f07. For example, A is 0x7f070020, and it
   * sorts above every PrimaryIds value, whose top bits are 0x7f06.
   */
  public static final class SecondaryIds {
    /**
     * Names are reused between the two nested classes with unrelated values. For example, A0 here
     * is 0x7f070057, while PrimaryIds.A0 is 0x7f06017d. Always qualify a use with its class so the
     * wrong group is not picked up through an import.
     */
    public static final int A = 0x7f070020;
    public static final int A0 = 0x7f070057;
    public static final int A1 = 0x7f0700e3;
    public static final int A2 = 0x7f070150;
    public static final int A3 = 0x7f070184;
    public static final int A4 = 0x7f0701b8;
    public static final int A5;
    /**
     * Each initialised field here is a compile-time constant that is inlined into its callers,
     * just like those in PrimaryIds. Changing a value therefore means recompiling every class that
     * uses it.
     */
    public static final int A6 = 0x7f070235;
    public static final int A7 = 0x7f070269;
    public static final int A8;
    public static final int A9 = 0x7f0702d1;
    public static final int B = 0x7f070021;
    public static final int B0 = 0x7f070060;
    public static final int B1 = 0x7f0700e4;
    public static final int B2 = 0x7f070151;
    public static final int B3 = 0x7f070185;
    public static final int B4 = 0x7f0701b9;
    public static final int B5;
    public static final int B6 = 0x7f070236;
    public static final int B7 = 0x7f07026a;
    public static final int B8 = 0x7f07029e;
    public static final int B9 = 0x7f0702d2;
    public static final int C = 0x7f070022;
    /**
     * Values in this group are not even spaced. For example, B0 is 0x7f070060 and C0 jumps to
     * 0x7f070083. No entry's value can be worked out from its neighbours.
     */
    public static final int C0 = 0x7f070083;
    public static final int C1 = 0x7f0700e5;
    public static final int C2 = 0x7f070152;
    public static final int C3 = 0x7f070186;
    public static final int C4 = 0x7f0701ba;
    public static final int C5;
    public static final int C6 = 0x7f070237;
    public static final int C7 = 0x7f07026b;
    public static final int C8;
    public static final int C9;
    public static final int D = 0x7f070023;
    public static final int D0 = 0x7f070084;
    public static final int D1;
    public static final int D2 = 0x7f070153;
    public static final int D3 = 0x7f070187;
  }


    /**
     * Resource ids, each named after its value. Part of them are set in the static initializer.
     */
    public static final class IdConstants {
        /**
         * The name is the value in hexadecimal. For example, 0x7F070006 is 2131165190, which is
         * 0x7F070000 (2131165184) plus 6. Any new or edited entry must keep the name and the value
         * in step, because the name is the only readable key a caller has.
         */
        public static final int ID_7F070006 = 2131165190;
        public static final int ID_7F070007 = 2131165191;
        public static final int ID_7F070008 = 2131165192;
        public static final int ID_7F070009 = 2131165193;
        public static final int ID_7F07000A = 2131165194;
        public static final int ID_7F07000B = 2131165195;
        public static final int ID_7F07000C = 2131165196;
        public static final int ID_7F07000D = 2131165197;
        public static final int ID_7F07000E = 2131165198;
        public static final int ID_7F07000F = 2131165199;
        public static final int ID_7F070010 = 2131165200;
        public static final int ID_7F070011 = 2131165201;
        public static final int ID_7F070012 = 2131165202;
        public static final int ID_7F070013 = 2131165203;
        public static final int ID_7F070014 = 2131165204;
        public static final int ID_7F070015 = 2131165205;
        public static final int ID_7F070016 = 2131165206;
        public static final int ID_7F070017 = 2131165207;
        public static final int ID_7F070018 = 2131165208;
        public static final int ID_7F070019 = 2131165209;
        public static final int ID_7F07001A = 2131165210;
        public static final int ID_7F07001B = 2131165211;
        public static final int ID_7F07001C = 2131165212;
        public static final int ID_7F07001D = 2131165213;
        public static final int ID_7F07001E = 2131165214;
        public static final int ID_7F07001F = 2131165215;
        /**
         * The names jump from 0x7F07001F to 0x7F070024 and the values jump by the same 5. Values
         * 2131165216 to 2131165219 have no field here, so no id in this class uses them.
         */
        public static final int ID_7F070024 = 2131165220;
        public static final int ID_7F070025 = 2131165221;
        public static final int ID_7F070026 = 2131165222;
        public static final int ID_7F070027 = 2131165223;
        public static final int ID_7F070028 = 2131165224;
        public static final int ID_7F070029 = 2131165225;
        public static final int ID_7F07002A = 2131165226;
        public static final int ID_7F07002B = 2131165227;
        public static final int ID_7F07002C = 2131165228;
        public static final int ID_7F07002D = 2131165229;
        public static final int ID_7F07002E = 2131165230;
        public static final int ID_7F07002F = 2131165231;
        public static final int ID_7F070030 = 2131165232;
        public static final int ID_7F070031 = 2131165233;
        public static final int ID_7F070032 = 2131165234;
        public static final int ID_7F070033 = 2131165235;
        public static final int ID_7F070034 = 2131165236;
        public static final int ID_7F070035 = 2131165237;
        public static final int ID_7F070036 = 2131165238;
        public static final int ID_7F070037 = 2131165239;
        public static final int ID_7F070038 = 2131165240;
        public static final int ID_7F070039 = 2131165241;
        public static final int ID_7F07003A = 2131165242;
        public static final int ID_7F07003B = 2131165243;
        public static final int ID_7F07003C = 2131165244;
        public static final int ID_7F07003D = 2131165245;
        public static final int ID_7F07003E = 2131165246;
        public static final int ID_7F07003F = 2131165247;
        public static final int ID_7F070040 = 2131165248;
        /**
         * A gap from 0x7F070040 to 0x7F070044. The values skip 2131165249 to 2131165251 in step
         * with the names.
         */
        public static final int ID_7F070044 = 2131165252;
        public static final int ID_7F070045 = 2131165253;
        public static final int ID_7F070046 = 2131165254;
        public static final int ID_7F070047 = 2131165255;
        public static final int ID_7F070048 = 2131165256;
        public static final int ID_7F070049 = 2131165257;
        public static final int ID_7F07004A = 2131165258;
        public static final int ID_7F07004B = 2131165259;
        public static final int ID_7F07004C = 2131165260;
        public static final int ID_7F07004D = 2131165261;
        public static final int ID_7F07004E = 2131165262;
        public static final int ID_7F07004F = 2131165263;
        public static final int ID_7F070050 = 2131165264;
        public static final int ID_7F070051 = 2131165265;
        public static final int ID_7F070052 = 2131165266;
        public static final int ID_7F070053 = 2131165267;
        public static final int ID_7F070054 = 2131165268;
        public static final int ID_7F070055 = 2131165269;
        public static final int ID_7F070056 = 2131165270;
        /**
         * A gap from 0x7F070056 to 0x7F070085. The value moves from 2131165270 to 2131165317,
         * which is 47 more, the same as the hexadecimal step.
         */
        public static final int ID_7F070085 = 2131165317;
        public static final int ID_7F070086 = 2131165318;
        /**
         * A gap from 0x7F070086 to 0x7F070090. The value moves up by 10 in step.
         */
        public static final int ID_7F070090 = 2131165328;
        public static final int ID_7F070091 = 2131165329;
        public static final int ID_7F070092 = 2131165330;
        public static final int ID_7F070093 = 2131165331;
        public static final int ID_7F070094 = 2131165332;
        public static final int ID_7F070095 = 2131165333;
        public static final int ID_7F070096 = 2131165334;
        /**
         * The names go 0x7F0700AE, then 0x7F0700B1, then 0x7F0700BE, so two gaps follow one
         * another. Each value still equals 0x7F070000 plus its low hexadecimal digits.
         */
        public static final int ID_7F0700AE = 2131165358;
        public static final int ID_7F0700B1 = 2131165361;
        /**
         * A blank final: the static initializer sets its value, not this line. It is not a
         * compile-time constant, so callers read it when the class initializes instead of holding
         * a copied value. It cannot be used as a switch case label or an annotation argument the
         * way the initialized fields can.
         */
        public static final int ID_7F0700BE;
        public static final int ID_7F0700BF;
        public static final int ID_7F0700C0;
        /**
         * Initialized fields and blank finals are mixed in one ascending run. Whether an id is set
         * here or in the static block changes how callers see it, but never its value.
         */
        public static final int ID_7F0700C1 = 2131165377;
        public static final int ID_7F0700C2 = 2131165378;
        public static final int ID_7F0700C3 = 2131165379;
        public static final int ID_7F0700C4 = 2131165380;
        public static final int ID_7F0700C5;
        public static final int ID_7F0700C6;
        public static final int ID_7F0700C7 = 2131165383;
        public static final int ID_7F0700C8;
        public static final int ID_7F0700C9;
        public static final int ID_7F0700CA = 2131165386;
        public static final int ID_7F0700CB = 2131165387;
        public static final int ID_7F0700CC = 2131165388;
        public static final int ID_7F0700CD;
        public static final int ID_7F0700CE = 2131165390;
        public static final int ID_7F0700CF = 2131165391;
        public static final int ID_7F0700D0 = 2131165392;
        public static final int ID_7F0700D1;
        public static final int ID_7F0700D2;
        public static final int ID_7F0700D3 = 2131165395;
        public static final int ID_7F0700D4 = 2131165396;
        public static final int ID_7F0700D5 = 2131165397;
        public static final int ID_7F0700D6 = 2131165398;
        public static final int ID_7F0700D7;
        public static final int ID_7F0700D8 = 2131165400;
        public static final int ID_7F0700D9 = 2131165401;
        public static final int ID_7F0700DA = 2131165402;
        public static final int ID_7F0700DB = 2131165403;
        public static final int ID_7F0700DC = 2131165404;
        public static final int ID_7F0700DD;
        public static final int ID_7F0700DE = 2131165406;
        public static final int ID_7F0700DF = 2131165407;
        public static final int ID_7F0700E0 = 2131165408;
        public static final int ID_7F0700E1 = 2131165409;
        public static final int ID_7F0700E2 = 2131165410;
        public static final int ID_7F0700E6;
        public static final int ID_7F0700E7;
        public static final int ID_7F0700E8 = 2131165416;
        public static final int ID_7F0700E9 = 2131165417;
        public static final int ID_7F0700EA;
        public static final int ID_7F0700EB = 2131165419;
        public static final int ID_7F0700EC;
        public static final int ID_7F0700ED;
        public static final int ID_7F0700EE = 2131165422;
        public static final int ID_7F0700EF = 2131165423;
        /**
         * A gap from 0x7F0700EF to 0x7F070102. The value jumps by 19 to match.
         */
        public static final int ID_7F070102 = 2131165442;
        public static final int ID_7F070103 = 2131165443;
        public static final int ID_7F070104 = 2131165444;
        /**
         * A gap from 0x7F070104 to 0x7F07010C. The value jumps by 8 to match.
         */
        public static final int ID_7F07010C = 2131165452;
        public static final int ID_7F07010D = 2131165453;
        public static final int ID_7F07010E = 2131165454;
        public static final int ID_7F07010F = 2131165455;
        public static final int ID_7F070110 = 2131165456;
        public static final int ID_7F070111 = 2131165457;
        public static final int ID_7F070112 = 2131165458;
        /**
         * A gap from 0x7F070112 to 0x7F070131. The value jumps from 2131165458 to 2131165489,
         * which is 31 more.
         */
        public static final int ID_7F070131 = 2131165489;
        public static final int ID_7F070132 = 2131165490;
        public static final int ID_7F070133 = 2131165491;
        /**
         * A gap from 0x7F070133 to 0x7F070136. Values 2131165492 and 2131165493 have no field.
         */
        public static final int ID_7F070136 = 2131165494;
        public static final int ID_7F070137 = 2131165495;
        public static final int ID_7F070138 = 2131165496;
        public static final int ID_7F070139 = 2131165497;
        public static final int ID_7F07013A = 2131165498;
        public static final int ID_7F07013B = 2131165499;
        public static final int ID_7F07013C = 2131165500;
        public static final int ID_7F07013D = 2131165501;
        public static final int ID_7F07013E = 2131165502;
        public static final int ID_7F07013F = 2131165503;
        public static final int ID_7F070140 = 2131165504;
        public static final int ID_7F070141 = 2131165505;
        public static final int ID_7F070142 = 2131165506;
        public static final int ID_7F070143 = 2131165507;
        public static final int ID_7F070144 = 2131165508;
        public static final int ID_7F070145 = 2131165509;
        public static final int ID_7F070146 = 2131165510;
        public static final int ID_7F070147 = 2131165511;
        public static final int ID_7F070148 = 2131165512;
        public static final int ID_7F070149 = 2131165513;
        public static final int ID_7F07014A = 2131165514;
        public static final int ID_7F07014B = 2131165515;
        public static final int ID_7F07014C = 2131165516;
        public static final int ID_7F07014D = 2131165517;
        public static final int ID_7F07014E = 2131165518;
        public static final int ID_7F07014F = 2131165519;
        /**
         * A gap from 0x7F07014F to 0x7F070154. Values 2131165520 to 2131165523 have no field.
         */
        public static final int ID_7F070154 = 2131165524;
        public static final int ID_7F070155 = 2131165525;
        public static final int ID_7F070156 = 2131165526;
        public static final int ID_7F070157 = 2131165527;
        public static final int ID_7F070158 = 2131165528;
        public static final int ID_7F070159 = 2131165529;
        public static final int ID_7F07015A = 2131165530;
        public static final int ID_7F07015B = 2131165531;
        public static final int ID_7F07015C = 2131165532;
        public static final int ID_7F07015D = 2131165533;
        public static final int ID_7F07015E = 2131165534;
        public static final int ID_7F07015F = 2131165535;
        public static final int ID_7F070160 = 2131165536;
        public static final int ID_7F070161 = 2131165537;
        public static final int ID_7F070162 = 2131165538;
        public static final int ID_7F070163 = 2131165539;
        public static final int ID_7F070164 = 2131165540;
        public static final int ID_7F070165 = 2131165541;
        public static final int ID_7F070166 = 2131165542;
        public static final int ID_7F070167 = 2131165543;
        public static final int ID_7F070168 = 2131165544;
        public static final int ID_7F070169 = 2131165545;
        public static final int ID_7F07016A = 2131165546;
        public static final int ID_7F07016B = 2131165547;
        public static final int ID_7F07016C = 2131165548;
        public static final int ID_7F07016D = 2131165549;
        public static final int ID_7F07016E = 2131165550;
        public static final int ID_7F07016F = 2131165551;
        public static final int ID_7F070170 = 2131165552;
        public static final int ID_7F070171 = 2131165553;
        public static final int ID_7F070172 = 2131165554;
        public static final int ID_7F070173 = 2131165555;
        public static final int ID_7F070174 = 2131165556;
        public static final int ID_7F070175 = 2131165557;
        public static final int ID_7F070176 = 2131165558;
        public static final int ID_7F070177 = 2131165559;
        public static final int ID_7F070178 = 2131165560;
        public static final int ID_7F070179 = 2131165561;
        public static final int ID_7F07017A = 2131165562;
        public static final int ID_7F07017B = 2131165563;
        public static final int ID_7F07017C = 2131165564;
        public static final int ID_7F07017D = 2131165565;
        public static final int ID_7F07017E = 2131165566;
        public static final int ID_7F07017F = 2131165567;
        public static final int ID_7F070180 = 2131165568;
        public static final int ID_7F070181 = 2131165569;
        public static final int ID_7F070182 = 2131165570;
        public static final int ID_7F070183 = 2131165571;
        /**
         * A gap from 0x7F070183 to 0x7F070188. Values 2131165572 to 2131165575 have no field.
         */
        public static final int ID_7F070188 = 2131165576;
        public static final int ID_7F070189 = 2131165577;
        public static final int ID_7F07018A = 2131165578;
        public static final int ID_7F07018B = 2131165579;
        public static final int ID_7F07018C = 2131165580;
        public static final int ID_7F07018D = 2131165581;
        public static final int ID_7F07018E = 2131165582;
        public static final int ID_7F07018F = 2131165583;
        public static final int ID_7F070190 = 2131165584;
        public static final int ID_7F070191 = 2131165585;
        public static final int ID_7F070192 = 2131165586;
        public static final int ID_7F070193 = 2131165587;
        public static final int ID_7F070194 = 2131165588;
        public static final int ID_7F070195 = 2131165589;
        public static final int ID_7F070196 = 2131165590;
        public static final int ID_7F070197 = 2131165591;
        public static final int ID_7F070198 = 2131165592;
        public static final int ID_7F070199 = 2131165593;
        public static final int ID_7F07019A = 2131165594;
        public static final int ID_7F07019B = 2131165595;
        public static final int ID_7F07019C = 2131165596;
        public static final int ID_7F07019D = 2131165597;
        public static final int ID_7F07019E = 2131165598;
        public static final int ID_7F07019F = 2131165599;
        public static final int ID_7F0701A0 = 2131165600;
        public static final int ID_7F0701A1 = 2131165601;
        public static final int ID_7F0701A2 = 2131165602;
        public static final int ID_7F0701A3 = 2131165603;
        public static final int ID_7F0701A4 = 2131165604;
        /**
         * This run of six blank finals, 0x7F0701A5 to 0x7F0701AA, gets 2131165605 to 2131165610 in
         * the static block. That keeps the sequence unbroken between 0x7F0701A4 and 0x7F0701AB.
         */
        public static final int ID_7F0701A5;
        public static final int ID_7F0701A6;
        public static final int ID_7F0701A7;
        public static final int ID_7F0701A8;
        public static final int ID_7F0701A9;
        public static final int ID_7F0701AA;
        public static final int ID_7F0701AB = 2131165611;
        public static final int ID_7F0701AC = 2131165612;
        public static final int ID_7F0701AD = 2131165613;
        public static final int ID_7F0701AE = 2131165614;
        public static final int ID_7F0701AF = 2131165615;
        public static final int ID_7F0701B0 = 2131165616;
        public static final int ID_7F0701B1 = 2131165617;
        public static final int ID_7F0701B2 = 2131165618;
        public static final int ID_7F0701B3 = 2131165619;
        public static final int ID_7F0701B4 = 2131165620;
        public static final int ID_7F0701B5 = 2131165621;
        public static final int ID_7F0701B6 = 2131165622;
        public static final int ID_7F0701B7 = 2131165623;
        /**
         * A gap from 0x7F0701B7 to 0x7F0701BB. Values 2131165624 to 2131165626 have no field.
         */
        public static final int ID_7F0701BB = 2131165627;
        public static final int ID_7F0701BC = 2131165628;
        public static final int ID_7F0701BD = 2131165629;
        public static final int ID_7F0701BE = 2131165630;
        public static final int ID_7F0701BF = 2131165631;
        public static final int ID_7F0701C0 = 2131165632;
        public static final int ID_7F0701C1 = 2131165633;
        public static final int ID_7F0701C2 = 2131165634;
        public static final int ID_7F0701C3 = 2131165635;
        public static final int ID_7F0701C4 = 2131165636;
        public static final int ID_7F0701C5 = 2131165637;
        public static final int ID_7F0701C6 = 2131165638;
        public static final int ID_7F0701C7 = 2131165639;
        public static final int ID_7F0701C8 = 2131165640;
        public static final int ID_7F0701C9 = 2131165641;
        public static final int ID_7F0701CA = 2131165642;
        public static final int ID_7F0701CB = 2131165643;
        public static final int ID_7F0701CC = 2131165644;
        public static final int ID_7F0701CD = 2131165645;
        public static final int ID_7F0701CE = 2131165646;
        public static final int ID_7F0701CF = 2131165647;
        public static final int ID_7F0701D0 = 2131165648;
        public static final int ID_7F0701D1 = 2131165649;
        public static final int ID_7F0701D2 = 2131165650;
        public static final int ID_7F0701D3 = 2131165651;
        public static final int ID_7F0701D4 = 2131165652;
        /**
         * A gap from 0x7F0701D4 to 0x7F0701DA. Values 2131165653 to 2131165657 have no field.
         */
        public static final int ID_7F0701DA = 2131165658;
        public static final int ID_7F0701DB = 2131165659;
        public static final int ID_7F0701DC = 2131165660;
        public static final int ID_7F0701DD;
        public static final int ID_7F0701DE;
        public static final int ID_7F0701DF;
        public static final int ID_7F0701E0 = 2131165664;
        public static final int ID_7F0701E1 = 2131165665;
        public static final int ID_7F0701E2 = 2131165666;
        public static final int ID_7F0701E3 = 2131165667;
        public static final int ID_7F0701E4 = 2131165668;
        public static final int ID_7F0701E5;
        public static final int ID_7F0701E6 = 2131165670;
        public static final int ID_7F0701E7 = 2131165671;
        public static final int ID_7F0701E8 = 2131165672;
        public static final int ID_7F0701E9;
        public static final int ID_7F0701EA = 2131165674;
        public static final int ID_7F0701EB = 2131165675;
        public static final int ID_7F0701EC = 2131165676;
        public static final int ID_7F0701ED = 2131165677;
        /**
         * Ten blank finals run in a row, 0x7F0701EE to 0x7F0701F7. The static block gives them
         * 2131165678 to 2131165687 in order.
         */
        public static final int ID_7F0701EE;
        public static final int ID_7F0701EF;
        public static final int ID_7F0701F0;
        public static final int ID_7F0701F1;
        public static final int ID_7F0701F2;
        public static final int ID_7F0701F3;
        public static final int ID_7F0701F4;
        public static final int ID_7F0701F5;
        public static final int ID_7F0701F6;
        public static final int ID_7F0701F7;
        public static final int ID_7F0701F8 = 2131165688;
        public static final int ID_7F0701F9 = 2131165689;
        public static final int ID_7F0701FA = 2131165690;
        public static final int ID_7F0701FB = 2131165691;
        public static final int ID_7F0701FC = 2131165692;
        public static final int ID_7F0701FD = 2131165693;
        public static final int ID_7F0701FE = 2131165694;
        public static final int ID_7F0701FF;
        public static final int ID_7F070200;
        public static final int ID_7F070201 = 2131165697;
        /**
         * A gap from 0x7F070201 to 0x7F070212. Values 2131165698 to 2131165713 have no field. From
         * here initialized fields and blank finals alternate closely.
         */
        public static final int ID_7F070212;
        public static final int ID_7F070213;
        public static final int ID_7F070214;
        public static final int ID_7F070215;
        public static final int ID_7F070216 = 2131165718;
        public static final int ID_7F070217;
        public static final int ID_7F070218;
        public static final int ID_7F070219;
        public static final int ID_7F07021A;
        public static final int ID_7F07021B = 2131165723;
        public static final int ID_7F07021C;
        public static final int ID_7F07021D;
        public static final int ID_7F07021E;
        public static final int ID_7F07021F;
        public static final int ID_7F070220;
        public static final int ID_7F070221 = 2131165729;
        public static final int ID_7F070222 = 2131165730;
        public static final int ID_7F070223 = 2131165731;
        public static final int ID_7F070224 = 2131165732;
        public static final int ID_7F070225 = 2131165733;
        public static final int ID_7F070226 = 2131165734;
        public static final int ID_7F070227 = 2131165735;
        public static final int ID_7F070228 = 2131165736;
        public static final int ID_7F070229 = 2131165737;
        public static final int ID_7F07022A = 2131165738;
        public static final int ID_7F07022B = 2131165739;
        public static final int ID_7F07022C = 2131165740;
        public static final int ID_7F07022D = 2131165741;
        public static final int ID_7F07022E = 2131165742;
        public static final int ID_7F07022F = 2131165743;
        public static final int ID_7F070230 = 2131165744;
        public static final int ID_7F070231 = 2131165745;
        public static final int ID_7F070232 = 2131165746;
        public static final int ID_7F070233 = 2131165747;
        public static final int ID_7F070234 = 2131165748;
        /**
         * A gap from 0x7F070234 to 0x7F070238. Values 2131165749 to 2131165751 have no field.
         */
        public static final int ID_7F070238 = 2131165752;
        public static final int ID_7F070239 = 2131165753;
        public static final int ID_7F07023A = 2131165754;
        public static final int ID_7F07023B = 2131165755;
        public static final int ID_7F07023C = 2131165756;
        public static final int ID_7F07023D = 2131165757;
        public static final int ID_7F07023E = 2131165758;
        public static final int ID_7F07023F = 2131165759;
        public static final int ID_7F070240;
        public static final int ID_7F070241;
        public static final int ID_7F070242 = 2131165762;
        public static final int ID_7F070243;
        public static final int ID_7F070244 = 2131165764;
        public static final int ID_7F070245 = 2131165765;
        public static final int ID_7F070246 = 2131165766;
        public static final int ID_7F070247;
        public static final int ID_7F070248;
        public static final int ID_7F070249;
        public static final int ID_7F07024A = 2131165770;
        public static final int ID_7F07024B = 2131165771;
        public static final int ID_7F07024C = 2131165772;
        public static final int ID_7F07024D = 2131165773;
        public static final int ID_7F07024E = 2131165774;
        public static final int ID_7F07024F = 2131165775;
        public static final int ID_7F070250 = 2131165776;
        public static final int ID_7F070251 = 2131165777;
        public static final int ID_7F070252 = 2131165778;
        public static final int ID_7F070253 = 2131165779;
        public static final int ID_7F070254;
        public static final int ID_7F070255;
        public static final int ID_7F070256;
        public static final int ID_7F070257;
        public static final int ID_7F070258;
        public static final int ID_7F070259;
        public static final int ID_7F07025A = 2131165786;
        public static final int ID_7F07025B = 2131165787;
        public static final int ID_7F07025C = 2131165788;
        public static final int ID_7F07025D = 2131165789;
        public static final int ID_7F07025E = 2131165790;
        public static final int ID_7F07025F = 2131165791;
        public static final int ID_7F070260 = 2131165792;
        public static final int ID_7F070261 = 2131165793;
        public static final int ID_7F070262 = 2131165794;
        public static final int ID_7F070263 = 2131165795;
        public static final int ID_7F070264 = 2131165796;
        public static final int ID_7F070265 = 2131165797;
        public static final int ID_7F070266 = 2131165798;
        public static final int ID_7F070267 = 2131165799;
        public static final int ID_7F070268 = 2131165800;
        /**
         * A gap from 0x7F070268 to 0x7F07026C. Values 2131165801 to 2131165803 have no field.
         */
        public static final int ID_7F07026C = 2131165804;
        public static final int ID_7F07026D = 2131165805;
        public static final int ID_7F07026E = 2131165806;
        public static final int ID_7F07026F;
        public static final int ID_7F070270 = 2131165808;
        public static final int ID_7F070271;
        public static final int ID_7F070272 = 2131165810;
        public static final int ID_7F070273 = 2131165811;
        public static final int ID_7F070274 = 2131165812;
        public static final int ID_7F070275 = 2131165813;
        public static final int ID_7F070276 = 2131165814;
        public static final int ID_7F070277 = 2131165815;
        public static final int ID_7F070278 = 2131165816;
        public static final int ID_7F070279 = 2131165817;
        public static final int ID_7F07027A = 2131165818;
        public static final int ID_7F07027B = 2131165819;
        public static final int ID_7F07027C = 2131165820;
        public static final int ID_7F07027D = 2131165821;
        public static final int ID_7F07027E = 2131165822;
        public static final int ID_7F07027F = 2131165823;
        public static final int ID_7F070280 = 2131165824;
        public static final int ID_7F070281 = 2131165825;
        public static final int ID_7F070282 = 2131165826;
        public static final int ID_7F070283 = 2131165827;
        public static final int ID_7F070284;
        public static final int ID_7F070285 = 2131165829;
        public static final int ID_7F070286 = 2131165830;
        public static final int ID_7F070287 = 2131165831;
        public static final int ID_7F070288 = 2131165832;
        public static final int ID_7F070289 = 2131165833;
        public static final int ID_7F07028A = 2131165834;
        public static final int ID_7F07028B = 2131165835;
        public static final int ID_7F07028C = 2131165836;
        public static final int ID_7F07028D = 2131165837;
        public static final int ID_7F07028E = 2131165838;
        public static final int ID_7F07028F = 2131165839;
        public static final int ID_7F070290;
        public static final int ID_7F070291;
        public static final int ID_7F070292;
        public static final int ID_7F070293 = 2131165843;
        public static final int ID_7F070294 = 2131165844;
        public static final int ID_7F070295 = 2131165845;
        public static final int ID_7F070296 = 2131165846;
        public static final int ID_7F070297 = 2131165847;
        public static final int ID_7F070298 = 2131165848;
        public static final int ID_7F070299 = 2131165849;
        public static final int ID_7F07029A = 2131165850;
        public static final int ID_7F07029B = 2131165851;
        public static final int ID_7F07029C = 2131165852;
        public static final int ID_7F07029D;
        /**
         * 0x7F07029E has no field, so value 2131165854 is unused. 0x7F07029F is set to 2131165855
         * in the static block.
         */
        public static final int ID_7F07029F;
        public static final int ID_7F0702A0 = 2131165856;
        public static final int ID_7F0702A1 = 2131165857;
        public static final int ID_7F0702A2 = 2131165858;
        public static final int ID_7F0702A3 = 2131165859;
        public static final int ID_7F0702A4;
        public static final int ID_7F0702A5 = 2131165861;
        public static final int ID_7F0702A6 = 2131165862;
        public static final int ID_7F0702A7 = 2131165863;
        public static final int ID_7F0702A8 = 2131165864;
        public static final int ID_7F0702A9;
        public static final int ID_7F0702AA = 2131165866;
        public static final int ID_7F0702AB = 2131165867;
        public static final int ID_7F0702AC = 2131165868;
        public static final int ID_7F0702AD = 2131165869;
        public static final int ID_7F0702AE = 2131165870;
        public static final int ID_7F0702AF;
        public static final int ID_7F0702B0 = 2131165872;
        public static final int ID_7F0702B1 = 2131165873;
        public static final int ID_7F0702B2;
        public static final int ID_7F0702B3 = 2131165875;
        public static final int ID_7F0702B4;
        public static final int ID_7F0702B5 = 2131165877;
        public static final int ID_7F0702B6 = 2131165878;
        public static final int ID_7F0702B7 = 2131165879;
        public static final int ID_7F0702B8;
        public static final int ID_7F0702B9 = 2131165881;
        public static final int ID_7F0702BA;
        public static final int ID_7F0702BB;
        public static final int ID_7F0702BC;
        public static final int ID_7F0702BD = 2131165885;
        public static final int ID_7F0702BE;
        public static final int ID_7F0702BF = 2131165887;
        public static final int ID_7F0702C0 = 2131165888;
        public static final int ID_7F0702C1 = 2131165889;
        public static final int ID_7F0702C2 = 2131165890;
        public static final int ID_7F0702C3;
        public static final int ID_7F0702C4 = 2131165892;
        public static final int ID_7F0702C5 = 2131165893;
        public static final int ID_7F0702C6;
        public static final int ID_7F0702C7;
        public static final int ID_7F0702C8;
        public static final int ID_7F0702C9;
        public static final int ID_7F0702CA = 2131165898;
        public static final int ID_7F0702CB = 2131165899;
        public static final int ID_7F0702CC = 2131165900;
        public static final int ID_7F0702CD = 2131165901;
        public static final int ID_7F0702CE;
        public static final int ID_7F0702CF = 2131165903;
        public static final int ID_7F0702D0 = 2131165904;
        /**
         * A gap from 0x7F0702D0 to 0x7F0702D3. Values 2131165905 and 2131165906 have no field.
         */
        public static final int ID_7F0702D3;
        public static final int ID_7F0702D4 = 2131165908;
        public static final int ID_7F0702D5 = 2131165909;
        public static final int ID_7F0702D6 = 2131165910;
        public static final int ID_7F0702D7 = 2131165911;
        public static final int ID_7F0702D8 = 2131165912;
        public static final int ID_7F0702D9 = 2131165913;
        public static final int ID_7F0702DA = 2131165914;
        public static final int ID_7F0702DB = 2131165915;
        public static final int ID_7F0702DC = 2131165916;
        public static final int ID_7F0702DD = 2131165917;
        public static final int ID_7F0702DE = 2131165918;
        public static final int ID_7F0702DF = 2131165919;
        public static final int ID_7F0702E0 = 2131165920;
        public static final int ID_7F0702E1 = 2131165921;
        public static final int ID_7F0702E2 = 2131165922;
        /**
         * A gap from 0x7F0702E2 to 0x7F0702FD. The value jumps from 2131165922 to 2131165949,
         * which is 27 more.
         */
        public static final int ID_7F0702FD = 2131165949;
        public static final int ID_7F0702FE = 2131165950;
        public static final int ID_7F0702FF = 2131165951;
        public static final int ID_7F070300 = 2131165952;
        public static final int ID_7F070301 = 2131165953;
        public static final int ID_7F070302 = 2131165954;
        public static final int ID_7F070303 = 2131165955;
        public static final int ID_7F070304 = 2131165956;
        public static final int ID_7F070305 = 2131165957;
        public static final int ID_7F070306 = 2131165958;
        public static final int ID_7F070307 = 2131165959;
        public static final int ID_7F070308 = 2131165960;
        public static final int ID_7F070309 = 2131165961;
        /**
         * A gap from 0x7F070309 to 0x7F07031E. The value jumps by 21 to match.
         */
        public static final int ID_7F07031E = 2131165982;
        public static final int ID_7F07031F = 2131165983;
        public static final int ID_7F070320 = 2131165984;
        public static final int ID_7F070321 = 2131165985;
        public static final int ID_7F070322 = 2131165986;
        public static final int ID_7F070323 = 2131165987;
        public static final int ID_7F070324 = 2131165988;
        public static final int ID_7F070325 = 2131165989;

        static {
            // Assigns every blank final declared above, in ascending order. Each value must still
            // equal the hexadecimal in the field's name. For example, 0x7F0700BE is 0x7F070000
            // plus 190, which gives 2131165374.
            ID_7F0700BE = 2131165374;
            ID_7F0700BF = 2131165375;
            ID_7F0700C0 = 2131165376;
            ID_7F0700C5 = 2131165381;
            ID_7F0700C6 = 2131165382;
            ID_7F0700C8 = 2131165384;
            ID_7F0700C9 = 2131165385;
            ID_7F0700CD = 2131165389;
            ID_7F0700D1 = 2131165393;
            ID_7F0700D2 = 2131165394;
            ID_7F0700D7 = 2131165399;
            ID_7F0700DD = 2131165405;
            ID_7F0700E6 = 2131165414;
            ID_7F0700E7 = 2131165415;
            ID_7F0700EA = 2131165418;
            ID_7F0700EC = 2131165420;
            ID_7F0700ED = 2131165421;
            // These six fill 0x7F0701A5 to 0x7F0701AA with consecutive values 2131165605 to
            // 2131165610.
            ID_7F0701A5 = 2131165605;
            ID_7F0701A6 = 2131165606;
            ID_7F0701A7 = 2131165607;
            ID_7F0701A8 = 2131165608;
            ID_7F0701A9 = 2131165609;
            ID_7F0701AA = 2131165610;
            ID_7F0701DD = 2131165661;
            ID_7F0701DE = 2131165662;
            ID_7F0701DF = 2131165663;
            ID_7F0701E5 = 2131165669;
            ID_7F0701E9 = 2131165673;
            // These ten fill 0x7F0701EE to 0x7F0701F7 with consecutive values 2131165678 to
            // 2131165687.
            ID_7F0701EE = 2131165678;
            ID_7F0701EF = 2131165679;
            ID_7F0701F0 = 2131165680;
            ID_7F0701F1 = 2131165681;
            ID_7F0701F2 = 2131165682;
            ID_7F0701F3 = 2131165683;
            ID_7F0701F4 = 2131165684;
            ID_7F0701F5 = 2131165685;
            ID_7F0701F6 = 2131165686;
            ID_7F0701F7 = 2131165687;
            ID_7F0701FF = 2131165695;
            ID_7F070200 = 2131165696;
            // 0x7F070216 is missing from this block because it is initialized at its declaration.
            // Only the blank finals appear here.
            ID_7F070212 = 2131165714;
            ID_7F070213 = 2131165715;
            ID_7F070214 = 2131165716;
            ID_7F070215 = 2131165717;
            ID_7F070217 = 2131165719;
            ID_7F070218 = 2131165720;
            ID_7F070219 = 2131165721;
            ID_7F07021A = 2131165722;
            ID_7F07021C = 2131165724;
            ID_7F07021D = 2131165725;
            ID_7F07021E = 2131165726;
            ID_7F07021F = 2131165727;
            ID_7F070220 = 2131165728;
            // 0x7F070242 is skipped here for the same reason: it is set where it is declared.
            ID_7F070240 = 2131165760;
            ID_7F070241 = 2131165761;
            ID_7F070243 = 2131165763;
            ID_7F070247 = 2131165767;
            ID_7F070248 = 2131165768;
            ID_7F070249 = 2131165769;
            ID_7F070254 = 2131165780;
            ID_7F070255 = 2131165781;
            ID_7F070256 = 2131165782;
            ID_7F070257 = 2131165783;
            ID_7F070258 = 2131165784;
            ID_7F070259 = 2131165785;
            ID_7F07026F = 2131165807;
            ID_7F070271 = 2131165809;
            ID_7F070284 = 2131165828;
            ID_7F070290 = 2131165840;
            ID_7F070291 = 2131165841;
            ID_7F070292 = 2131165842;
            // 0x7F07029E has no field at all, so nothing is assigned between 2131165853 and
            // 2131165855.
            ID_7F07029D = 2131165853;
            ID_7F07029F = 2131165855;
            ID_7F0702A4 = 2131165860;
            ID_7F0702A9 = 2131165865;
            ID_7F0702AF = 2131165871;
            ID_7F0702B2 = 2131165874;
            ID_7F0702B4 = 2131165876;
            ID_7F0702B8 = 2131165880;
            ID_7F0702BA = 2131165882;
            ID_7F0702BB = 2131165883;
            ID_7F0702BC = 2131165884;
            ID_7F0702BE = 2131165886;
            ID_7F0702C3 = 2131165891;
            ID_7F0702C6 = 2131165894;
            ID_7F0702C7 = 2131165895;
            ID_7F0702C8 = 2131165896;
            ID_7F0702C9 = 2131165897;
            ID_7F0702CE = 2131165902;
            // This is the last blank final, 0x7F0702D3. Every field declared without a value must
            // have exactly one line in this block.
            ID_7F0702D3 = 2131165907;
        }
    }

    /**
     * Holds the identifiers whose names begin RES_7F08. Each name's hex suffix is the same number
     * as its decimal value, so a maintainer can check an entry by converting the suffix. A
     * constant must keep its name and value in step; a mismatch compiles without error but refers
     * to a different identifier.
     */
    public static final class IdValues {
        /**
         * Worked check: 0x7F080129 is 0x7F080000 (2131230720) plus 0x129 (297), which gives
         * 2131231017, the value assigned here.
         */
        public static final int RES_7F080129 = 2131231017;
        public static final int RES_7F08012A = 2131231018;
        public static final int RES_7F08012B = 2131231019;
        public static final int RES_7F08012C = 2131231020;
        public static final int RES_7F08012D = 2131231021;
        public static final int RES_7F08012E = 2131231022;
        /**
         * The list is not in numeric order and skips suffixes, so a gap does not mean an entry is
         * missing. A lookup that expects consecutive values cannot use this list.
         */
        public static final int RES_7F0801D7 = 2131231191;
        public static final int RES_7F08027F = 2131231359;
        public static final int RES_7F080006 = 2131230726;
        public static final int RES_7F080007 = 2131230727;
        public static final int RES_7F080008 = 2131230728;
        public static final int RES_7F080009 = 2131230729;
        public static final int RES_7F08000A = 2131230730;
        public static final int RES_7F08000B = 2131230731;
        public static final int RES_7F08000C = 2131230732;
        public static final int RES_7F08000D = 2131230733;
        public static final int RES_7F08000E = 2131230734;
        public static final int RES_7F08000F = 2131230735;
        public static final int RES_7F080010 = 2131230736;
        public static final int RES_7F080011 = 2131230737;
        public static final int RES_7F080012 = 2131230738;
        public static final int RES_7F080013 = 2131230739;
        public static final int RES_7F080014 = 2131230740;
        public static final int RES_7F080015 = 2131230741;
        public static final int RES_7F080016 = 2131230742;
        public static final int RES_7F080017 = 2131230743;
        public static final int RES_7F080018 = 2131230744;
        public static final int RES_7F080019 = 2131230745;
        public static final int RES_7F08001A = 2131230746;
        public static final int RES_7F08001B = 2131230747;
        public static final int RES_7F08001C = 2131230748;
        public static final int RES_7F08001D = 2131230749;
        public static final int RES_7F08001E = 2131230750;
        public static final int RES_7F08001F = 2131230751;
        public static final int RES_7F080020 = 2131230752;
        public static final int RES_7F080021 = 2131230753;
        public static final int RES_7F080022 = 2131230754;
        public static final int RES_7F080023 = 2131230755;
        public static final int RES_7F080024 = 2131230756;
        public static final int RES_7F080025 = 2131230757;
        public static final int RES_7F080026 = 2131230758;
        public static final int RES_7F080027 = 2131230759;
        public static final int RES_7F080028 = 2131230760;
        public static final int RES_7F080029 = 2131230761;
        public static final int RES_7F08002A = 2131230762;
        public static final int RES_7F08002B = 2131230763;
        public static final int RES_7F08002C = 2131230764;
        public static final int RES_7F08002D = 2131230765;
        public static final int RES_7F08002E = 2131230766;
        public static final int RES_7F08002F = 2131230767;
        public static final int RES_7F080030 = 2131230768;
        public static final int RES_7F080031 = 2131230769;
        public static final int RES_7F080032 = 2131230770;
        public static final int RES_7F080033 = 2131230771;
        public static final int RES_7F080034 = 2131230772;
        public static final int RES_7F080035 = 2131230773;
        public static final int RES_7F080036 = 2131230774;
        public static final int RES_7F080037 = 2131230775;
        public static final int RES_7F080038 = 2131230776;
        public static final int RES_7F080039 = 2131230777;
        public static final int RES_7F08003A = 2131230778;
        public static final int RES_7F08003B = 2131230779;
        public static final int RES_7F08003C = 2131230780;
        public static final int RES_7F08003D = 2131230781;
        public static final int RES_7F08003E = 2131230782;
        public static final int RES_7F08003F = 2131230783;
        public static final int RES_7F080040 = 2131230784;
        public static final int RES_7F080041 = 2131230785;
        public static final int RES_7F080042 = 2131230786;
        public static final int RES_7F080043 = 2131230787;
        public static final int RES_7F080044 = 2131230788;
        public static final int RES_7F080047 = 2131230791;
        public static final int RES_7F080048 = 2131230792;
        public static final int RES_7F080049 = 2131230793;
        public static final int RES_7F08004A = 2131230794;
        public static final int RES_7F08004B = 2131230795;
        public static final int RES_7F08004F = 2131230799;
        public static final int RES_7F080050 = 2131230800;
        public static final int RES_7F080051 = 2131230801;
        public static final int RES_7F080052 = 2131230802;
        public static final int RES_7F080053 = 2131230803;
        public static final int RES_7F080054 = 2131230804;
        public static final int RES_7F0800CE = 2131230926;
        public static final int RES_7F0800CF = 2131230927;
        public static final int RES_7F080127 = 2131231015;
        public static final int RES_7F080128 = 2131231016;
        public static final int RES_7F0801D3 = 2131231187;
        public static final int RES_7F0801D4 = 2131231188;
        public static final int RES_7F0801D5 = 2131231189;
        /**
         * A blank final like this is assigned only in the static block below. Because it is not a
         * compile-time constant, callers read it at run time rather than inlining it. It cannot be
         * used as a switch case label, and the first read runs this class's static initializer.
         */
        public static final int RES_7F0801D6;
        public static final int RES_7F08029A = 2131231386;
        public static final int RES_7F0802A3 = 2131231395;
        public static final int RES_7F0802A4 = 2131231396;
        public static final int RES_7F0802A5 = 2131231397;
        public static final int RES_7F0802A7 = 2131231399;
        public static final int RES_7F0802A8 = 2131231400;
        public static final int RES_7F0802A9 = 2131231401;
        public static final int RES_7F0802AA = 2131231402;
        public static final int RES_7F08032F = 2131231535;
        public static final int RES_7F080330 = 2131231536;
        public static final int RES_7F080331 = 2131231537;
        public static final int RES_7F080332 = 2131231538;
        public static final int RES_7F080333 = 2131231539;
        public static final int RES_7F080334 = 2131231540;
        public static final int RES_7F080335 = 2131231541;
        public static final int RES_7F080336 = 2131231542;
        public static final int RES_7F080338 = 2131231544;
        /**
         * Blank final with the same rule: the static block must assign it exactly once. Leaving it
         * unassigned, or assigning it twice, is a compile error.
         */
        public static final int RES_7F080339;
        public static final int RES_7F08033A = 2131231546;
        public static final int RES_7F08033B;
        public static final int RES_7F08033C = 2131231548;
        public static final int RES_7F08033D = 2131231549;
        public static final int RES_7F08033E = 2131231550;
        public static final int RES_7F08033F = 2131231551;
        public static final int RES_7F080340 = 2131231552;
        public static final int RES_7F080341 = 2131231553;
        public static final int RES_7F080384 = 2131231620;
        public static final int RES_7F080385;
        public static final int RES_7F080386;
        public static final int RES_7F080387 = 2131231623;
        public static final int RES_7F080388;
        public static final int RES_7F080389 = 2131231625;
        public static final int RES_7F08038A;
        public static final int RES_7F08038B = 2131231627;
        public static final int RES_7F08038C = 2131231628;
        public static final int RES_7F08038D = 2131231629;
        public static final int RES_7F08038F;
        public static final int RES_7F080396 = 2131231638;
        public static final int RES_7F080397 = 2131231639;
        public static final int RES_7F080398 = 2131231640;
        public static final int RES_7F080399 = 2131231641;
        public static final int RES_7F08039A = 2131231642;
        public static final int RES_7F08039B = 2131231643;
        public static final int RES_7F08039C = 2131231644;
        public static final int RES_7F08039D = 2131231645;
        public static final int RES_7F08039F = 2131231647;
        public static final int RES_7F0803A0 = 2131231648;
        public static final int RES_7F0803A1 = 2131231649;
        public static final int RES_7F0803A2 = 2131231650;
        public static final int RES_7F08045E = 2131231838;
        public static final int RES_7F080460 = 2131231840;
        public static final int RES_7F080461 = 2131231841;

        static {
            // Each assignment keeps the hex-suffix rule; for example, 0x7F0801D6 is 2131230720
            // plus 470, which gives 2131231190. The order of these lines has no effect because
            // none of them reads another constant.
            RES_7F0801D6 = 2131231190;
            RES_7F080339 = 2131231545;
            RES_7F08033B = 2131231547;
            RES_7F080385 = 2131231621;
            RES_7F080386 = 2131231622;
            RES_7F080388 = 2131231624;
            RES_7F08038A = 2131231626;
            RES_7F08038F = 2131231631;
        }
    }


    /**
     * Holds the identifiers whose names begin RES_7F09, under the same rule: the hex suffix equals
     * the decimal value. All values here lie between 0x7F090000 (2131296256) and 0x7F0908E3, so
     * they stay well inside the positive int range.
     */
    public static final class ResourceValues {
        /**
         * Worked check: 0x7F090000 is 2131296256, and adding 0x5 gives 2131296261.
         */
        public static final int RES_7F090005 = 2131296261;
        public static final int RES_7F090006 = 2131296262;
        public static final int RES_7F090015 = 2131296277;
        public static final int RES_7F09001A = 2131296282;
        public static final int RES_7F09001B = 2131296283;
        public static final int RES_7F09001C = 2131296284;
        public static final int RES_7F090024 = 2131296292;
        public static final int RES_7F090025 = 2131296293;
        public static final int RES_7F09002C = 2131296300;
        public static final int RES_7F09002D = 2131296301;
        public static final int RES_7F09002E = 2131296302;
        public static final int RES_7F09002F = 2131296303;
        public static final int RES_7F090030 = 2131296304;
        public static final int RES_7F090031 = 2131296305;
        public static final int RES_7F090032 = 2131296306;
        public static final int RES_7F090033 = 2131296307;
        public static final int RES_7F090034 = 2131296308;
        public static final int RES_7F090035 = 2131296309;
        public static final int RES_7F090036 = 2131296310;
        public static final int RES_7F090037 = 2131296311;
        public static final int RES_7F090038 = 2131296312;
        public static final int RES_7F090039 = 2131296313;
        public static final int RES_7F09003A = 2131296314;
        public static final int RES_7F09003B = 2131296315;
        public static final int RES_7F09003C = 2131296316;
        public static final int RES_7F09003D = 2131296317;
        public static final int RES_7F09003E = 2131296318;
        public static final int RES_7F09003F = 2131296319;
        public static final int RES_7F090040 = 2131296320;
        public static final int RES_7F090041 = 2131296321;
        public static final int RES_7F090042 = 2131296322;
        public static final int RES_7F090043 = 2131296323;
        public static final int RES_7F090044 = 2131296324;
        public static final int RES_7F090045 = 2131296325;
        public static final int RES_7F090046 = 2131296326;
        public static final int RES_7F090047 = 2131296327;
        public static final int RES_7F090048 = 2131296328;
        public static final int RES_7F090049 = 2131296329;
        public static final int RES_7F09004A = 2131296330;
        public static final int RES_7F09004B = 2131296331;
        public static final int RES_7F09004C = 2131296332;
        public static final int RES_7F09004D = 2131296333;
        public static final int RES_7F090053 = 2131296339;
        public static final int RES_7F090054 = 2131296340;
        public static final int RES_7F090055 = 2131296341;
        public static final int RES_7F090056 = 2131296342;
        public static final int RES_7F090057 = 2131296343;
        public static final int RES_7F090058 = 2131296344;
        public static final int RES_7F090059 = 2131296345;
        public static final int RES_7F09005A = 2131296346;
        public static final int RES_7F09005B = 2131296347;
        public static final int RES_7F09005C = 2131296348;
        public static final int RES_7F09005D = 2131296349;
        public static final int RES_7F09005E = 2131296350;
        public static final int RES_7F09005F = 2131296351;
        public static final int RES_7F090060 = 2131296352;
        public static final int RES_7F090061 = 2131296353;
        public static final int RES_7F090062 = 2131296354;
        public static final int RES_7F090063 = 2131296355;
        public static final int RES_7F090064 = 2131296356;
        public static final int RES_7F090065 = 2131296357;
        public static final int RES_7F090066 = 2131296358;
        public static final int RES_7F09006A = 2131296362;
        public static final int RES_7F09006B = 2131296363;
        public static final int RES_7F090073 = 2131296371;
        public static final int RES_7F090074 = 2131296372;
        public static final int RES_7F09007B = 2131296379;
        public static final int RES_7F09007C = 2131296380;
        public static final int RES_7F09007D = 2131296381;
        public static final int RES_7F09007E = 2131296382;
        public static final int RES_7F09007F = 2131296383;
        public static final int RES_7F090080 = 2131296384;
        public static final int RES_7F090081 = 2131296385;
        public static final int RES_7F09008A = 2131296394;
        public static final int RES_7F09008D = 2131296397;
        public static final int RES_7F090093 = 2131296403;
        public static final int RES_7F090096 = 2131296406;
        public static final int RES_7F090098 = 2131296408;
        public static final int RES_7F0900B5 = 2131296437;
        /**
         * Blank final, assigned in the static block at the end of this class, so it is not inlined
         * into callers and cannot serve as a switch case label. Mixing initialized and blank
         * finals means both kinds must be searched when a value changes.
         */
        public static final int RES_7F0900BD;
        public static final int RES_7F0900C4 = 2131296452;
        public static final int RES_7F0900C5 = 2131296453;
        public static final int RES_7F0900C6 = 2131296454;
        public static final int RES_7F0900CC = 2131296460;
        public static final int RES_7F0900D0 = 2131296464;
        public static final int RES_7F0900D2 = 2131296466;
        public static final int RES_7F0900D3 = 2131296467;
        public static final int RES_7F0900D4 = 2131296468;
        public static final int RES_7F0900D5 = 2131296469;
        public static final int RES_7F0900D6 = 2131296470;
        public static final int RES_7F0900D7 = 2131296471;
        public static final int RES_7F0900D8 = 2131296472;
        public static final int RES_7F0900DA;
        public static final int RES_7F0900FA = 2131296506;
        public static final int RES_7F0900FD = 2131296509;
        public static final int RES_7F09010A = 2131296522;
        public static final int RES_7F09010B;
        public static final int RES_7F09010E = 2131296526;
        public static final int RES_7F09010F = 2131296527;
        public static final int RES_7F090110 = 2131296528;
        public static final int RES_7F090116 = 2131296534;
        public static final int RES_7F09011A;
        public static final int RES_7F09011B = 2131296539;
        public static final int RES_7F09011C = 2131296540;
        public static final int RES_7F090125 = 2131296549;
        public static final int RES_7F090126 = 2131296550;
        public static final int RES_7F090127 = 2131296551;
        public static final int RES_7F09012D = 2131296557;
        public static final int RES_7F090131 = 2131296561;
        public static final int RES_7F090132 = 2131296562;
        public static final int RES_7F090136 = 2131296566;
        public static final int RES_7F090137 = 2131296567;
        public static final int RES_7F090139 = 2131296569;
        public static final int RES_7F09013B;
        public static final int RES_7F09013C = 2131296572;
        public static final int RES_7F09013D;
        public static final int RES_7F09013E;
        public static final int RES_7F09013F = 2131296575;
        public static final int RES_7F090140 = 2131296576;
        public static final int RES_7F090148 = 2131296584;
        public static final int RES_7F090151 = 2131296593;
        public static final int RES_7F090152 = 2131296594;
        public static final int RES_7F090153 = 2131296595;
        public static final int RES_7F090154 = 2131296596;
        public static final int RES_7F090155 = 2131296597;
        public static final int RES_7F090156 = 2131296598;
        public static final int RES_7F090157 = 2131296599;
        public static final int RES_7F090158 = 2131296600;
        public static final int RES_7F090159 = 2131296601;
        public static final int RES_7F09015F = 2131296607;
        public static final int RES_7F090160 = 2131296608;
        public static final int RES_7F090161 = 2131296609;
        public static final int RES_7F090164 = 2131296612;
        public static final int RES_7F090167 = 2131296615;
        public static final int RES_7F090168 = 2131296616;
        public static final int RES_7F09016A = 2131296618;
        public static final int RES_7F09016C = 2131296620;
        public static final int RES_7F09016D = 2131296621;
        public static final int RES_7F090188 = 2131296648;
        public static final int RES_7F09018F = 2131296655;
        public static final int RES_7F090190 = 2131296656;
        public static final int RES_7F090194 = 2131296660;
        public static final int RES_7F090198 = 2131296664;
        public static final int RES_7F09019A = 2131296666;
        public static final int RES_7F09019B = 2131296667;
        public static final int RES_7F09019C = 2131296668;
        public static final int RES_7F09019E = 2131296670;
        public static final int RES_7F0901A0 = 2131296672;
        public static final int RES_7F0901BE = 2131296702;
        public static final int RES_7F0901BF = 2131296703;
        public static final int RES_7F0901C4 = 2131296708;
        public static final int RES_7F0901C6 = 2131296710;
        public static final int RES_7F0901CB;
        public static final int RES_7F0901F1 = 2131296753;
        public static final int RES_7F0901F2 = 2131296754;
        public static final int RES_7F0901FC = 2131296764;
        public static final int RES_7F090223 = 2131296803;
        public static final int RES_7F09024B = 2131296843;
        public static final int RES_7F09024E;
        public static final int RES_7F090255 = 2131296853;
        public static final int RES_7F090257 = 2131296855;
        public static final int RES_7F09025B = 2131296859;
        public static final int RES_7F09025D = 2131296861;
        public static final int RES_7F090264 = 2131296868;
        public static final int RES_7F090265 = 2131296869;
        public static final int RES_7F090267 = 2131296871;
        public static final int RES_7F090291 = 2131296913;
        public static final int RES_7F090292 = 2131296914;
        public static final int RES_7F090293 = 2131296915;
        public static final int RES_7F090298 = 2131296920;
        public static final int RES_7F090299 = 2131296921;
        public static final int RES_7F090360 = 2131297120;
        public static final int RES_7F090361 = 2131297121;
        public static final int RES_7F090363 = 2131297123;
        public static final int RES_7F090366 = 2131297126;
        public static final int RES_7F09037C = 2131297148;
        public static final int RES_7F09037E = 2131297150;
        public static final int RES_7F090383 = 2131297155;
        public static final int RES_7F090384 = 2131297156;
        public static final int RES_7F09038A = 2131297162;
        public static final int RES_7F09038B = 2131297163;
        public static final int RES_7F09038D = 2131297165;
        public static final int RES_7F0903B5 = 2131297205;
        /**
         * The run from here to RES_7F0903C4 is all blank finals. Each needs its own assignment in
         * the static block, and the compiler reports any that is missed.
         */
        public static final int RES_7F0903B8;
        public static final int RES_7F0903B9;
        public static final int RES_7F0903BA;
        public static final int RES_7F0903BB;
        public static final int RES_7F0903BC;
        public static final int RES_7F0903BD;
        public static final int RES_7F0903BE;
        public static final int RES_7F0903BF;
        public static final int RES_7F0903C0;
        public static final int RES_7F0903C1;
        public static final int RES_7F0903C2;
        public static final int RES_7F0903C3;
        public static final int RES_7F0903C4;
        public static final int RES_7F0903C5 = 2131297221;
        public static final int RES_7F0903C6 = 2131297222;
        public static final int RES_7F0903C7;
        public static final int RES_7F0903C8;
        public static final int RES_7F0903C9;
        public static final int RES_7F0903CA;
        public static final int RES_7F0903CB = 2131297227;
        public static final int RES_7F0903CF = 2131297231;
        public static final int RES_7F0903D4 = 2131297236;
        public static final int RES_7F0903D6 = 2131297238;
        public static final int RES_7F0903DA;
        public static final int RES_7F0903DB = 2131297243;
        public static final int RES_7F0903DC;
        public static final int RES_7F0903DD;
        public static final int RES_7F0903DE;
        public static final int RES_7F0903DF;
        public static final int RES_7F0903E0 = 2131297248;
        public static final int RES_7F0903E3;
        public static final int RES_7F0903E4;
        public static final int RES_7F0903E5;
        public static final int RES_7F0903E6;
        public static final int RES_7F0903E7;
        public static final int RES_7F0903E8;
        public static final int RES_7F0903E9 = 2131297257;
        public static final int RES_7F0903EA = 2131297258;
        public static final int RES_7F0903EB;
        public static final int RES_7F0903EC;
        public static final int RES_7F0903ED;
        public static final int RES_7F0903EE;
        public static final int RES_7F0903EF;
        public static final int RES_7F0903F0 = 2131297264;
        public static final int RES_7F0903F1 = 2131297265;
        public static final int RES_7F0903F2;
        public static final int RES_7F0903F3 = 2131297267;
        public static final int RES_7F0903F4;
        public static final int RES_7F0903F5;
        public static final int RES_7F0903F6;
        public static final int RES_7F0903F7;
        public static final int RES_7F0903F8;
        public static final int RES_7F0903F9 = 2131297273;
        public static final int RES_7F0903FA = 2131297274;
        public static final int RES_7F0903FE;
        public static final int RES_7F0903FF;
        public static final int RES_7F090400;
        public static final int RES_7F090401;
        public static final int RES_7F090402;
        public static final int RES_7F090403;
        public static final int RES_7F090404 = 2131297284;
        public static final int RES_7F09040B = 2131297291;
        public static final int RES_7F09040C = 2131297292;
        public static final int RES_7F09040F = 2131297295;
        public static final int RES_7F090410 = 2131297296;
        public static final int RES_7F090411 = 2131297297;
        public static final int RES_7F090418 = 2131297304;
        public static final int RES_7F090419 = 2131297305;
        public static final int RES_7F090421 = 2131297313;
        public static final int RES_7F090423 = 2131297315;
        public static final int RES_7F090426 = 2131297318;
        public static final int RES_7F09042A = 2131297322;
        public static final int RES_7F09042B = 2131297323;
        public static final int RES_7F09042C = 2131297324;
        public static final int RES_7F09042D = 2131297325;
        public static final int RES_7F09042E = 2131297326;
        public static final int RES_7F09042F = 2131297327;
        public static final int RES_7F090430 = 2131297328;
        public static final int RES_7F090431 = 2131297329;
        public static final int RES_7F090442 = 2131297346;
        public static final int RES_7F090444 = 2131297348;
        public static final int RES_7F090446 = 2131297350;
        public static final int RES_7F090447 = 2131297351;
        public static final int RES_7F090453 = 2131297363;
        public static final int RES_7F090454 = 2131297364;
        public static final int RES_7F090461 = 2131297377;
        public static final int RES_7F090471 = 2131297393;
        public static final int RES_7F09047D = 2131297405;
        public static final int RES_7F090484 = 2131297412;
        public static final int RES_7F090486 = 2131297414;
        public static final int RES_7F090489 = 2131297417;
        public static final int RES_7F09048A = 2131297418;
        public static final int RES_7F0904A0 = 2131297440;
        public static final int RES_7F0904A4;
        public static final int RES_7F0904F0 = 2131297520;
        public static final int RES_7F0904F1 = 2131297521;
        public static final int RES_7F0904F2 = 2131297522;
        public static final int RES_7F0904F5 = 2131297525;
        public static final int RES_7F0904F6 = 2131297526;
        public static final int RES_7F0904F8 = 2131297528;
        public static final int RES_7F0904F9 = 2131297529;
        public static final int RES_7F0904FA = 2131297530;
        public static final int RES_7F0904FD = 2131297533;
        public static final int RES_7F09050D = 2131297549;
        public static final int RES_7F09050E = 2131297550;
        public static final int RES_7F09050F = 2131297551;
        public static final int RES_7F090510 = 2131297552;
        public static final int RES_7F090511 = 2131297553;
        public static final int RES_7F090512 = 2131297554;
        public static final int RES_7F090513 = 2131297555;
        public static final int RES_7F090514 = 2131297556;
        public static final int RES_7F090515 = 2131297557;
        public static final int RES_7F090517 = 2131297559;
        public static final int RES_7F09051D = 2131297565;
        public static final int RES_7F09051E = 2131297566;
        public static final int RES_7F09051F;
        public static final int RES_7F09053F = 2131297599;
        public static final int RES_7F090546 = 2131297606;
        public static final int RES_7F090550 = 2131297616;
        public static final int RES_7F090553;
        public static final int RES_7F090554;
        public static final int RES_7F09055D = 2131297629;
        public static final int RES_7F090560 = 2131297632;
        public static final int RES_7F090561 = 2131297633;
        public static final int RES_7F090562 = 2131297634;
        public static final int RES_7F090563 = 2131297635;
        public static final int RES_7F090565 = 2131297637;
        public static final int RES_7F090566 = 2131297638;
        public static final int RES_7F090567 = 2131297639;
        public static final int RES_7F090568 = 2131297640;
        public static final int RES_7F090573 = 2131297651;
        public static final int RES_7F090574 = 2131297652;
        public static final int RES_7F090575 = 2131297653;
        public static final int RES_7F090576 = 2131297654;
        public static final int RES_7F090577 = 2131297655;
        public static final int RES_7F090578 = 2131297656;
        public static final int RES_7F090579 = 2131297657;
        public static final int RES_7F090581 = 2131297665;
        public static final int RES_7F090582 = 2131297666;
        public static final int RES_7F090585 = 2131297669;
        public static final int RES_7F090586 = 2131297670;
        public static final int RES_7F090598 = 2131297688;
        public static final int RES_7F090599 = 2131297689;
        public static final int RES_7F09059A = 2131297690;
        public static final int RES_7F09059B = 2131297691;
        public static final int RES_7F09059C = 2131297692;
        public static final int RES_7F09059F = 2131297695;
        public static final int RES_7F0905A0 = 2131297696;
        public static final int RES_7F0905A1 = 2131297697;
        public static final int RES_7F0905A2 = 2131297698;
        public static final int RES_7F0905A3 = 2131297699;
        public static final int RES_7F0905A4 = 2131297700;
        public static final int RES_7F0905A5 = 2131297701;
        public static final int RES_7F0905A6 = 2131297702;
        public static final int RES_7F0905A7 = 2131297703;
        public static final int RES_7F0905A9 = 2131297705;
        public static final int RES_7F0905AA = 2131297706;
        public static final int RES_7F0905AB = 2131297707;
        public static final int RES_7F0905AC = 2131297708;
        public static final int RES_7F0905AD = 2131297709;
        public static final int RES_7F0905AE = 2131297710;
        public static final int RES_7F0905B0 = 2131297712;
        public static final int RES_7F0905B1 = 2131297713;
        public static final int RES_7F0905B6 = 2131297718;
        public static final int RES_7F0905B7;
        public static final int RES_7F0905B8 = 2131297720;
        public static final int RES_7F0905BA;
        public static final int RES_7F0905BB;
        public static final int RES_7F0905BC;
        public static final int RES_7F0905BD;
        public static final int RES_7F0905BE;
        public static final int RES_7F0905BF;
        public static final int RES_7F0905C4 = 2131297732;
        public static final int RES_7F0905C8 = 2131297736;
        public static final int RES_7F0905CB = 2131297739;
        public static final int RES_7F0905D2 = 2131297746;
        public static final int RES_7F0905DB = 2131297755;
        public static final int RES_7F0905DC = 2131297756;
        public static final int RES_7F0905E0;
        public static final int RES_7F0905E3 = 2131297763;
        public static final int RES_7F0905E4 = 2131297764;
        public static final int RES_7F0905E5 = 2131297765;
        public static final int RES_7F0905E6 = 2131297766;
        public static final int RES_7F0905E7 = 2131297767;
        public static final int RES_7F0905E8 = 2131297768;
        public static final int RES_7F090837 = 2131298359;
        public static final int RES_7F090838 = 2131298360;
        public static final int RES_7F090839 = 2131298361;
        public static final int RES_7F09083A = 2131298362;
        public static final int RES_7F0908B3;
        public static final int RES_7F0908BF = 2131298495;
        public static final int RES_7F0908C0 = 2131298496;
        public static final int RES_7F0908DA = 2131298522;
        public static final int RES_7F0908DB = 2131298523;
        public static final int RES_7F0908DC = 2131298524;
        public static final int RES_7F0908E3 = 2131298531;

        static {
            // These assignments are not in declaration order. That does no harm, because each one
            // stores a literal and reads nothing else, so reordering the lines cannot change any
            // value. Worked check: 0x7F0903F8 is 2131296256 plus 1016, which gives 2131297272.
            RES_7F0903F8 = 2131297272;
            // Adding a blank final above requires a line here. Removing a declaration requires
            // removing its line here too, or the class will not compile.
            RES_7F0900BD = 2131296445;
            RES_7F0903B8 = 2131297208;
            RES_7F0903B9 = 2131297209;
            RES_7F0903BA = 2131297210;
            RES_7F0903FE = 2131297278;
            RES_7F0903BB = 2131297211;
            RES_7F0903FF = 2131297279;
            RES_7F0903BC = 2131297212;
            RES_7F090400 = 2131297280;
            RES_7F0903BD = 2131297213;
            RES_7F090401 = 2131297281;
            RES_7F0903BE = 2131297214;
            RES_7F090402 = 2131297282;
            RES_7F0903BF = 2131297215;
            RES_7F090403 = 2131297283;
            RES_7F0903C0 = 2131297216;
            RES_7F0905B7 = 2131297719;
            RES_7F0903C1 = 2131297217;
            RES_7F0903C2 = 2131297218;
            RES_7F0905BA = 2131297722;
            RES_7F0903C3 = 2131297219;
            RES_7F09051F = 2131297567;
            RES_7F0905BB = 2131297723;
            RES_7F0903C4 = 2131297220;
            RES_7F0905BC = 2131297724;
            RES_7F0900DA = 2131296474;
            RES_7F0905BD = 2131297725;
            RES_7F0905BE = 2131297726;
            RES_7F0903C7 = 2131297223;
            RES_7F090553 = 2131297619;
            RES_7F0905BF = 2131297727;
            RES_7F0903C8 = 2131297224;
            RES_7F090554 = 2131297620;
            RES_7F09010B = 2131296523;
            RES_7F0903C9 = 2131297225;
            RES_7F0903CA = 2131297226;
            RES_7F0901CB = 2131296715;
            RES_7F09011A = 2131296538;
            RES_7F0905E0 = 2131297760;
            RES_7F0903DA = 2131297242;
            RES_7F0903DC = 2131297244;
            RES_7F0903DD = 2131297245;
            RES_7F09024E = 2131296846;
            RES_7F0903DE = 2131297246;
            RES_7F0903DF = 2131297247;
            RES_7F0903E3 = 2131297251;
            RES_7F0903E4 = 2131297252;
            RES_7F0903E5 = 2131297253;
            RES_7F0903E6 = 2131297254;
            RES_7F0908B3 = 2131298483;
            RES_7F09013B = 2131296571;
            RES_7F0903E7 = 2131297255;
            RES_7F0903E8 = 2131297256;
            RES_7F09013D = 2131296573;
            RES_7F09013E = 2131296574;
            RES_7F0903EB = 2131297259;
            RES_7F0903EC = 2131297260;
            RES_7F0903ED = 2131297261;
            RES_7F0903EE = 2131297262;
            RES_7F0904A4 = 2131297444;
            RES_7F0903EF = 2131297263;
            RES_7F0903F2 = 2131297266;
            RES_7F0903F4 = 2131297268;
            RES_7F0903F5 = 2131297269;
            RES_7F0903F6 = 2131297270;
            RES_7F0903F7 = 2131297271;
        }
    }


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


    // Resource ids of type 0x11; blank entries are assigned when the class is loaded.
    public static final class ResType11 {
        /**
         * Fields given a literal are compile-time constants. Other classes copy the value into
         * their own bytecode, so if a number changes, every class that reads it must be recompiled
         * or it keeps the old value. Each name repeats its own value, so a changed value also
         * means a renamed field and every caller updated.
         */
        public static final int ID_2131821392 = 2131821392;
        public static final int ID_2131821242 = 2131821242;
        public static final int ID_2131821295 = 2131821295;
        /**
         * This is a blank final with no initializer, so it is not a compile-time constant. Callers
         * read it at run time, which forces this class to load first. It also cannot appear as a
         * switch case label or in other constant expressions. Its value is whatever class loading
         * assigns, which is not necessarily the literal in its name plus one. Java requires that
         * each blank final here be assigned exactly once during class loading, or the class does
         * not compile.
         */
        public static final int ID_AFTER_2131821295;
        public static final int ID_2131821520 = 2131821520;
        public static final int ID_2131821572 = 2131821572;
        public static final int ID_2131821624 = 2131821624;
        public static final int ID_2131821676 = 2131821676;
        public static final int ID_2131821728 = 2131821728;
        public static final int ID_2131821780 = 2131821780;
        /**
         * The declaration order is not numeric, and nothing in this class depends on it. Constant
         * fields can be reordered freely. Moving a blank final does not change when class loading
         * assigns it, but its name ties it to the entry it follows, so keep the pair together.
         */
        public static final int ID_2131820618 = 2131820618;
        public static final int ID_2131820653 = 2131820653;
        public static final int ID_2131820717 = 2131820717;
        public static final int ID_2131820772 = 2131820772;
        public static final int ID_2131820826 = 2131820826;
        public static final int ID_2131820969 = 2131820969;
        public static final int ID_2131821048 = 2131821048;
        public static final int ID_2131821131 = 2131821131;
        public static final int ID_2131821188 = 2131821188;
        public static final int ID_2131821341 = 2131821341;
        public static final int ID_2131821393 = 2131821393;
        public static final int ID_2131821244 = 2131821244;
        public static final int ID_2131821296 = 2131821296;
        public static final int ID_2131821469 = 2131821469;
        public static final int ID_2131821521 = 2131821521;
        public static final int ID_2131821573 = 2131821573;
        public static final int ID_2131821625 = 2131821625;
        public static final int ID_2131821677 = 2131821677;
        /**
         * This blank final is the same case as the earlier ones: it is read at run time, cannot be
         * a case label, and is assigned once at class loading.
         */
        public static final int ID_AFTER_2131821677;
        public static final int ID_2131821781 = 2131821781;
        public static final int ID_2131820619 = 2131820619;
        public static final int ID_2131820654 = 2131820654;
        public static final int ID_2131820718 = 2131820718;
        public static final int ID_2131820775 = 2131820775;
        public static final int ID_2131820827 = 2131820827;
        public static final int ID_2131820970 = 2131820970;
        public static final int ID_2131821049 = 2131821049;
        public static final int ID_2131821132 = 2131821132;
        public static final int ID_2131821189 = 2131821189;
        public static final int ID_2131821342 = 2131821342;
        public static final int ID_2131821394 = 2131821394;
        public static final int ID_2131821245 = 2131821245;
        public static final int ID_2131821297 = 2131821297;
        public static final int ID_2131821475 = 2131821475;
        public static final int ID_2131821522 = 2131821522;
        public static final int ID_2131821574 = 2131821574;
        public static final int ID_2131821626 = 2131821626;
        public static final int ID_2131821678 = 2131821678;
        public static final int ID_2131821730 = 2131821730;
        public static final int ID_2131821782 = 2131821782;
        public static final int ID_2131820620 = 2131820620;
        public static final int ID_2131820656 = 2131820656;
        public static final int ID_2131820732 = 2131820732;
        public static final int ID_2131820776 = 2131820776;
        public static final int ID_2131820828 = 2131820828;
        public static final int ID_2131820971 = 2131820971;
        public static final int ID_2131821050 = 2131821050;
        public static final int ID_2131821133 = 2131821133;
        public static final int ID_2131821190 = 2131821190;
        public static final int ID_2131821343 = 2131821343;
        public static final int ID_2131821395 = 2131821395;
        public static final int ID_2131821248 = 2131821248;
        public static final int ID_2131821305 = 2131821305;
        public static final int ID_2131821476 = 2131821476;
        public static final int ID_2131821523 = 2131821523;
        public static final int ID_2131821575 = 2131821575;
        public static final int ID_2131821627 = 2131821627;
        public static final int ID_2131821679 = 2131821679;
        public static final int ID_2131821731 = 2131821731;
        public static final int ID_2131821783 = 2131821783;
        public static final int ID_2131820621 = 2131820621;
        public static final int ID_2131820657 = 2131820657;
        public static final int ID_2131820733 = 2131820733;
        public static final int ID_2131820777 = 2131820777;
        public static final int ID_2131820829 = 2131820829;
        public static final int ID_2131820972 = 2131820972;
        public static final int ID_2131821051 = 2131821051;
        public static final int ID_2131821134 = 2131821134;
        public static final int ID_2131821191 = 2131821191;
        public static final int ID_2131821344 = 2131821344;
        public static final int ID_2131821396 = 2131821396;
        public static final int ID_2131821246 = 2131821246;
        public static final int ID_2131821298 = 2131821298;
        public static final int ID_2131821470 = 2131821470;
        public static final int ID_2131821524 = 2131821524;
        public static final int ID_2131821576 = 2131821576;
        public static final int ID_2131821628 = 2131821628;
        public static final int ID_2131821680 = 2131821680;
        /**
         * This blank final is also assigned once at class loading. Code that switches over ids
         * must compare against it with if/else, not a case label.
         */
        public static final int ID_AFTER_2131821680;
        public static final int ID_2131821784 = 2131821784;
        public static final int ID_2131820622 = 2131820622;
        public static final int ID_2131820658 = 2131820658;
        public static final int ID_2131820734 = 2131820734;
        public static final int ID_2131820778 = 2131820778;
        public static final int ID_2131820830 = 2131820830;
        public static final int ID_2131820973 = 2131820973;
        public static final int ID_2131821052 = 2131821052;
        public static final int ID_2131821135 = 2131821135;
        public static final int ID_2131821192 = 2131821192;
        public static final int ID_2131821345 = 2131821345;
        public static final int ID_2131821397 = 2131821397;
        public static final int ID_2131821247 = 2131821247;
        public static final int ID_2131821299 = 2131821299;
        public static final int ID_2131821471 = 2131821471;
        public static final int ID_2131821525 = 2131821525;
        public static final int ID_2131821587 = 2131821587;
        public static final int ID_2131821629 = 2131821629;
        public static final int ID_2131821681 = 2131821681;
        public static final int ID_AFTER_2131821681;
        public static final int ID_2131821785 = 2131821785;
        public static final int ID_2131820623 = 2131820623;
        public static final int ID_2131820662 = 2131820662;
        public static final int ID_2131820724 = 2131820724;
        public static final int ID_2131820779 = 2131820779;
        public static final int ID_2131820831 = 2131820831;
        public static final int ID_2131820974 = 2131820974;
        public static final int ID_2131821053 = 2131821053;
        public static final int ID_2131821136 = 2131821136;
        public static final int ID_2131821193 = 2131821193;
        public static final int ID_2131821346 = 2131821346;
        public static final int ID_2131821398 = 2131821398;
        public static final int ID_2131821249 = 2131821249;
        public static final int ID_2131821300 = 2131821300;
        public static final int ID_2131821472 = 2131821472;
        public static final int ID_2131821526 = 2131821526;
        public static final int ID_2131821577 = 2131821577;
        public static final int ID_2131821630 = 2131821630;
        public static final int ID_2131821682 = 2131821682;
        public static final int ID_AFTER_2131821682;
        public static final int ID_2131821786 = 2131821786;
        public static final int ID_2131820624 = 2131820624;
        public static final int ID_2131820659 = 2131820659;
        public static final int ID_2131820725 = 2131820725;
        public static final int ID_2131820780 = 2131820780;
        public static final int ID_2131820832 = 2131820832;
        public static final int ID_2131821014 = 2131821014;
        public static final int ID_2131821054 = 2131821054;
        public static final int ID_2131821137 = 2131821137;
        public static final int ID_2131821194 = 2131821194;
        public static final int ID_2131821347 = 2131821347;
        public static final int ID_2131821399 = 2131821399;
        public static final int ID_2131821250 = 2131821250;
        public static final int ID_2131821301 = 2131821301;
        public static final int ID_2131821473 = 2131821473;
        public static final int ID_2131821527 = 2131821527;
        public static final int ID_2131821578 = 2131821578;
        public static final int ID_2131821631 = 2131821631;
        public static final int ID_2131821683 = 2131821683;
        public static final int ID_2131821735 = 2131821735;
        public static final int ID_2131821787 = 2131821787;
        public static final int ID_2131820625 = 2131820625;
        public static final int ID_2131820660 = 2131820660;
        public static final int ID_2131820726 = 2131820726;
        public static final int ID_2131820781 = 2131820781;
        public static final int ID_2131820833 = 2131820833;
        public static final int ID_2131821015 = 2131821015;
        public static final int ID_2131821055 = 2131821055;
        public static final int ID_2131821138 = 2131821138;
        public static final int ID_2131821195 = 2131821195;
        public static final int ID_2131821348 = 2131821348;
        public static final int ID_2131821400 = 2131821400;
        public static final int ID_2131821251 = 2131821251;
        public static final int ID_2131821302 = 2131821302;
        public static final int ID_2131821474 = 2131821474;
        public static final int ID_2131821528 = 2131821528;
        public static final int ID_2131821579 = 2131821579;
        public static final int ID_2131821632 = 2131821632;
        public static final int ID_2131821684 = 2131821684;
        public static final int ID_2131821739 = 2131821739;
        public static final int ID_2131821788 = 2131821788;
        public static final int ID_2131820626 = 2131820626;
        public static final int ID_2131820661 = 2131820661;
        public static final int ID_2131820727 = 2131820727;
        public static final int ID_2131820782 = 2131820782;
        public static final int ID_2131820834 = 2131820834;
        public static final int ID_2131821016 = 2131821016;
        public static final int ID_2131821056 = 2131821056;
        public static final int ID_2131821139 = 2131821139;
        public static final int ID_2131821196 = 2131821196;
        public static final int ID_2131821349 = 2131821349;
        public static final int ID_2131821401 = 2131821401;
        public static final int ID_2131821252 = 2131821252;
        public static final int ID_2131821303 = 2131821303;
        public static final int ID_2131821477 = 2131821477;
        public static final int ID_2131821529 = 2131821529;
        public static final int ID_2131821580 = 2131821580;
        public static final int ID_2131821633 = 2131821633;
        public static final int ID_2131821685 = 2131821685;
        public static final int ID_2131821740 = 2131821740;
        public static final int ID_2131821789 = 2131821789;
        public static final int ID_2131820627 = 2131820627;
        public static final int ID_2131820663 = 2131820663;
        public static final int ID_2131820728 = 2131820728;
        public static final int ID_2131820783 = 2131820783;
        public static final int ID_2131820835 = 2131820835;
        public static final int ID_2131821017 = 2131821017;
        public static final int ID_2131821057 = 2131821057;
        public static final int ID_2131821140 = 2131821140;
        public static final int ID_2131821197 = 2131821197;
        public static final int ID_2131821350 = 2131821350;
        public static final int ID_2131821402 = 2131821402;
        public static final int ID_2131821255 = 2131821255;
        public static final int ID_2131821304 = 2131821304;
        public static final int ID_2131821478 = 2131821478;
        public static final int ID_2131821530 = 2131821530;
        public static final int ID_2131821581 = 2131821581;
        public static final int ID_2131821634 = 2131821634;
        public static final int ID_2131821686 = 2131821686;
        public static final int ID_2131821736 = 2131821736;
        /**
         * This blank final sits after the entry it is named for, ID_2131821736. It is assigned at
         * class loading, and its value is not derived here from that neighbour.
         */
        public static final int ID_AFTER_2131821736;
        public static final int ID_2131820628 = 2131820628;
        public static final int ID_2131820664 = 2131820664;
        public static final int ID_2131820729 = 2131820729;
        public static final int ID_2131820784 = 2131820784;
        public static final int ID_2131820836 = 2131820836;
        public static final int ID_2131821018 = 2131821018;
        public static final int ID_2131821058 = 2131821058;
        public static final int ID_2131821141 = 2131821141;
        public static final int ID_2131821198 = 2131821198;
        public static final int ID_2131821351 = 2131821351;
        public static final int ID_2131821403 = 2131821403;
        public static final int ID_2131821253 = 2131821253;
        public static final int ID_2131821306 = 2131821306;
        public static final int ID_2131821479 = 2131821479;
        public static final int ID_2131821531 = 2131821531;
        public static final int ID_2131821582 = 2131821582;
        public static final int ID_2131821635 = 2131821635;
        public static final int ID_2131821687 = 2131821687;
        public static final int ID_2131821737 = 2131821737;
        public static final int ID_2131821791 = 2131821791;
        public static final int ID_2131820629 = 2131820629;
        public static final int ID_2131820665 = 2131820665;
        public static final int ID_2131820730 = 2131820730;
        public static final int ID_2131820785 = 2131820785;
        public static final int ID_2131820837 = 2131820837;
        public static final int ID_2131821019 = 2131821019;
        public static final int ID_2131821059 = 2131821059;
        public static final int ID_2131821142 = 2131821142;
        public static final int ID_2131821199 = 2131821199;
        public static final int ID_2131821352 = 2131821352;
        public static final int ID_2131821404 = 2131821404;
        public static final int ID_2131821254 = 2131821254;
        public static final int ID_2131821307 = 2131821307;
        public static final int ID_2131821480 = 2131821480;
        public static final int ID_2131821532 = 2131821532;
        public static final int ID_2131821583 = 2131821583;
        public static final int ID_2131821638 = 2131821638;
        public static final int ID_2131821688 = 2131821688;
        public static final int ID_2131821738 = 2131821738;
        /**
         * This blank final is assigned at class loading, like the other ID_AFTER_ entries, and
         * follows the same run-time-only rules.
         */
        public static final int ID_AFTER_2131821738;
        /**
         * The values are spread out across the type's entry range. This one is 0x7F110007, entry
         * 7, and the largest entries here reach 0x7F110521 (2131821809). Adding an entry above
         * 0xFFFF would change the type byte and no longer be a type 0x11 id.
         */
        public static final int ID_2131820551 = 2131820551;
        public static final int ID_2131820630 = 2131820630;
        public static final int ID_2131820666 = 2131820666;
        public static final int ID_2131820731 = 2131820731;
        public static final int ID_2131820786 = 2131820786;
        public static final int ID_2131820838 = 2131820838;
        public static final int ID_2131821020 = 2131821020;
        public static final int ID_2131821060 = 2131821060;
        public static final int ID_2131821143 = 2131821143;
        public static final int ID_2131821200 = 2131821200;
        public static final int ID_2131821353 = 2131821353;
        public static final int ID_2131821405 = 2131821405;
        public static final int ID_2131821256 = 2131821256;
        public static final int ID_2131821308 = 2131821308;
        public static final int ID_2131821481 = 2131821481;
        public static final int ID_AFTER_2131821481;
        public static final int ID_2131821584 = 2131821584;
        public static final int ID_2131821636 = 2131821636;
        public static final int ID_2131821689 = 2131821689;
        public static final int ID_2131821741 = 2131821741;
        public static final int ID_2131821793 = 2131821793;
        public static final int ID_2131820552 = 2131820552;
        public static final int ID_2131820631 = 2131820631;
        public static final int ID_2131820667 = 2131820667;
        public static final int ID_2131820735 = 2131820735;
        public static final int ID_2131820787 = 2131820787;
        public static final int ID_2131820839 = 2131820839;
        public static final int ID_2131821021 = 2131821021;
        public static final int ID_2131821061 = 2131821061;
        public static final int ID_2131821144 = 2131821144;
        public static final int ID_2131821201 = 2131821201;
        public static final int ID_2131821354 = 2131821354;
        public static final int ID_2131821406 = 2131821406;
        public static final int ID_2131821257 = 2131821257;
        public static final int ID_2131821316 = 2131821316;
        public static final int ID_2131821482 = 2131821482;
        public static final int ID_AFTER_2131821482;
        public static final int ID_2131821585 = 2131821585;
        public static final int ID_2131821637 = 2131821637;
        public static final int ID_2131821690 = 2131821690;
        public static final int ID_2131821742 = 2131821742;
        public static final int ID_2131821794 = 2131821794;
        public static final int ID_2131820563 = 2131820563;
        public static final int ID_2131820632 = 2131820632;
        public static final int ID_2131820668 = 2131820668;
        public static final int ID_2131820736 = 2131820736;
        public static final int ID_2131820788 = 2131820788;
        public static final int ID_2131820840 = 2131820840;
        public static final int ID_2131821022 = 2131821022;
        public static final int ID_2131821062 = 2131821062;
        public static final int ID_2131821145 = 2131821145;
        public static final int ID_2131821202 = 2131821202;
        public static final int ID_2131821355 = 2131821355;
        public static final int ID_2131821407 = 2131821407;
        public static final int ID_2131821258 = 2131821258;
        public static final int ID_2131821309 = 2131821309;
        public static final int ID_2131821483 = 2131821483;
        public static final int ID_AFTER_2131821483;
        public static final int ID_2131821586 = 2131821586;
        public static final int ID_2131821639 = 2131821639;
        public static final int ID_2131821691 = 2131821691;
        public static final int ID_2131821743 = 2131821743;
        public static final int ID_2131821795 = 2131821795;
        public static final int ID_2131820568 = 2131820568;
        public static final int ID_2131820633 = 2131820633;
        public static final int ID_2131820669 = 2131820669;
        public static final int ID_2131820737 = 2131820737;
        public static final int ID_2131820789 = 2131820789;
        public static final int ID_2131820841 = 2131820841;
        public static final int ID_2131821028 = 2131821028;
        public static final int ID_2131821063 = 2131821063;
        public static final int ID_2131821146 = 2131821146;
        public static final int ID_2131821203 = 2131821203;
        public static final int ID_2131821356 = 2131821356;
        public static final int ID_2131821408 = 2131821408;
        public static final int ID_2131821259 = 2131821259;
        public static final int ID_2131821310 = 2131821310;
        public static final int ID_2131821484 = 2131821484;
        public static final int ID_AFTER_2131821484;
        public static final int ID_2131821588 = 2131821588;
        public static final int ID_2131821640 = 2131821640;
        /**
         * There are two blank finals in a short stretch: this one and ID_AFTER_2131821641 a few
         * lines down. Both are assigned separately at class loading, so neither can be assumed
         * adjacent to or distinct from its neighbour without checking the assigned values.
         */
        public static final int ID_AFTER_2131821640;
        public static final int ID_2131821744 = 2131821744;
        public static final int ID_2131821796 = 2131821796;
        public static final int ID_2131820569 = 2131820569;
        public static final int ID_2131820634 = 2131820634;
        public static final int ID_2131820670 = 2131820670;
        public static final int ID_2131820738 = 2131820738;
        public static final int ID_2131820790 = 2131820790;
        public static final int ID_2131820842 = 2131820842;
        public static final int ID_2131821023 = 2131821023;
        public static final int ID_2131821064 = 2131821064;
        public static final int ID_2131821147 = 2131821147;
        public static final int ID_2131821204 = 2131821204;
        public static final int ID_2131821357 = 2131821357;
        public static final int ID_2131821409 = 2131821409;
        public static final int ID_2131821260 = 2131821260;
        public static final int ID_2131821311 = 2131821311;
        public static final int ID_2131821485 = 2131821485;
        public static final int ID_AFTER_2131821485;
        public static final int ID_2131821589 = 2131821589;
        public static final int ID_2131821641 = 2131821641;
        public static final int ID_AFTER_2131821641;
        public static final int ID_2131821745 = 2131821745;
        public static final int ID_2131821797 = 2131821797;
        public static final int ID_2131820570 = 2131820570;
        public static final int ID_2131820635 = 2131820635;
        public static final int ID_2131820671 = 2131820671;
        public static final int ID_2131820739 = 2131820739;
        public static final int ID_2131820791 = 2131820791;
        public static final int ID_2131820843 = 2131820843;
        public static final int ID_2131821024 = 2131821024;
        public static final int ID_2131821065 = 2131821065;
        public static final int ID_2131821148 = 2131821148;
        public static final int ID_2131821205 = 2131821205;
        public static final int ID_2131821358 = 2131821358;
        public static final int ID_2131821410 = 2131821410;
        /**
         * This blank final is named for ID_2131821410. It is followed by 2131821312, so the
         * literals around a blank entry are not in increasing order either.
         */
        public static final int ID_AFTER_2131821410;
        public static final int ID_2131821312 = 2131821312;
        public static final int ID_2131821486 = 2131821486;
        public static final int ID_AFTER_2131821486;
        public static final int ID_2131821590 = 2131821590;
        public static final int ID_2131821642 = 2131821642;
        public static final int ID_2131821694 = 2131821694;
        public static final int ID_2131821746 = 2131821746;
        public static final int ID_2131821798 = 2131821798;
        public static final int ID_2131820571 = 2131820571;
        public static final int ID_2131820636 = 2131820636;
        public static final int ID_2131820672 = 2131820672;
        public static final int ID_2131820740 = 2131820740;
        public static final int ID_2131820792 = 2131820792;
        public static final int ID_2131820844 = 2131820844;
        public static final int ID_2131821025 = 2131821025;
        public static final int ID_2131821066 = 2131821066;
        public static final int ID_2131821149 = 2131821149;
        public static final int ID_2131821206 = 2131821206;
        public static final int ID_2131821359 = 2131821359;
        public static final int ID_2131821411 = 2131821411;
        public static final int ID_2131821262 = 2131821262;
        public static final int ID_2131821313 = 2131821313;
        public static final int ID_2131821487 = 2131821487;
        public static final int ID_AFTER_2131821487;
        public static final int ID_2131821591 = 2131821591;
        public static final int ID_2131821643 = 2131821643;
        public static final int ID_2131821695 = 2131821695;
        public static final int ID_2131821747 = 2131821747;
        public static final int ID_2131821799 = 2131821799;
        public static final int ID_2131820572 = 2131820572;
        public static final int ID_2131820637 = 2131820637;
        public static final int ID_2131820677 = 2131820677;
        public static final int ID_2131820741 = 2131820741;
        public static final int ID_2131820793 = 2131820793;
        public static final int ID_2131820845 = 2131820845;
        public static final int ID_2131821026 = 2131821026;
        public static final int ID_2131821067 = 2131821067;
        public static final int ID_2131821150 = 2131821150;
        public static final int ID_2131821207 = 2131821207;
        public static final int ID_2131821360 = 2131821360;
        public static final int ID_2131821412 = 2131821412;
        public static final int ID_2131821263 = 2131821263;
        public static final int ID_2131821314 = 2131821314;
        public static final int ID_2131821488 = 2131821488;
        public static final int ID_2131821540 = 2131821540;
        public static final int ID_2131821592 = 2131821592;
        public static final int ID_2131821644 = 2131821644;
        public static final int ID_2131821696 = 2131821696;
        public static final int ID_2131821748 = 2131821748;
        public static final int ID_AFTER_2131821748;
        public static final int ID_2131820586 = 2131820586;
        public static final int ID_2131820638 = 2131820638;
        public static final int ID_2131820673 = 2131820673;
        public static final int ID_2131820742 = 2131820742;
        public static final int ID_2131820794 = 2131820794;
        public static final int ID_2131820846 = 2131820846;
        public static final int ID_2131821027 = 2131821027;
        public static final int ID_2131821068 = 2131821068;
        public static final int ID_2131821151 = 2131821151;
        public static final int ID_2131821208 = 2131821208;
        public static final int ID_2131821361 = 2131821361;
        public static final int ID_2131821413 = 2131821413;
        public static final int ID_2131821264 = 2131821264;
        public static final int ID_2131821315 = 2131821315;
        public static final int ID_2131821489 = 2131821489;
        public static final int ID_AFTER_2131821489;
        public static final int ID_2131821593 = 2131821593;
        public static final int ID_2131821645 = 2131821645;
        public static final int ID_2131821697 = 2131821697;
        public static final int ID_2131821749 = 2131821749;
        public static final int ID_2131821801 = 2131821801;
        public static final int ID_2131820587 = 2131820587;
        public static final int ID_2131820639 = 2131820639;
        public static final int ID_2131820674 = 2131820674;
        public static final int ID_2131820743 = 2131820743;
        public static final int ID_2131820795 = 2131820795;
        /**
         * This blank final is named for a much lower id (0x7F11031B, entry 795) than most
         * ID_AFTER_ fields. Like the others, it is assigned at class loading and is not a
         * compile-time constant.
         */
        public static final int ID_AFTER_2131820795;
        public static final int ID_2131821029 = 2131821029;
        public static final int ID_2131821104 = 2131821104;
        public static final int ID_2131821152 = 2131821152;
        public static final int ID_2131821209 = 2131821209;
        public static final int ID_2131821362 = 2131821362;
        public static final int ID_2131821414 = 2131821414;
        public static final int ID_2131821265 = 2131821265;
        public static final int ID_2131821317 = 2131821317;
        public static final int ID_2131821490 = 2131821490;
        public static final int ID_AFTER_2131821490;
        public static final int ID_2131821594 = 2131821594;
        public static final int ID_2131821646 = 2131821646;
        public static final int ID_2131821698 = 2131821698;
        public static final int ID_2131821750 = 2131821750;
        public static final int ID_2131821802 = 2131821802;
        public static final int ID_2131820588 = 2131820588;
        public static final int ID_2131820640 = 2131820640;
        public static final int ID_2131820675 = 2131820675;
        public static final int ID_2131820744 = 2131820744;
        public static final int ID_2131820796 = 2131820796;
        public static final int ID_2131820860 = 2131820860;
        public static final int ID_2131821030 = 2131821030;
        public static final int ID_2131821105 = 2131821105;
        public static final int ID_2131821153 = 2131821153;
        public static final int ID_2131821210 = 2131821210;
        public static final int ID_2131821363 = 2131821363;
        public static final int ID_2131821415 = 2131821415;
        public static final int ID_2131821266 = 2131821266;
        public static final int ID_2131821318 = 2131821318;
        public static final int ID_2131821491 = 2131821491;
        public static final int ID_AFTER_2131821491;
        public static final int ID_2131821595 = 2131821595;
        public static final int ID_2131821647 = 2131821647;
        public static final int ID_2131821699 = 2131821699;
        public static final int ID_2131821751 = 2131821751;
        public static final int ID_2131821803 = 2131821803;
        public static final int ID_2131820589 = 2131820589;
        public static final int ID_2131820641 = 2131820641;
        public static final int ID_2131820676 = 2131820676;
        public static final int ID_2131820745 = 2131820745;
        public static final int ID_2131820797 = 2131820797;
        public static final int ID_2131820861 = 2131820861;
        public static final int ID_2131821069 = 2131821069;
        public static final int ID_2131821106 = 2131821106;
        public static final int ID_2131821154 = 2131821154;
        public static final int ID_2131821211 = 2131821211;
        public static final int ID_2131821364 = 2131821364;
        public static final int ID_2131821416 = 2131821416;
        public static final int ID_2131821269 = 2131821269;
        public static final int ID_2131821319 = 2131821319;
        public static final int ID_2131821492 = 2131821492;
        public static final int ID_2131821544 = 2131821544;
        public static final int ID_2131821596 = 2131821596;
        public static final int ID_2131821648 = 2131821648;
        public static final int ID_2131821700 = 2131821700;
        public static final int ID_2131821752 = 2131821752;
        public static final int ID_AFTER_2131821752;
        public static final int ID_2131820590 = 2131820590;
        public static final int ID_2131820642 = 2131820642;
        public static final int ID_2131820678 = 2131820678;
        public static final int ID_2131820746 = 2131820746;
        public static final int ID_2131820798 = 2131820798;
        public static final int ID_2131820907 = 2131820907;
        public static final int ID_2131821070 = 2131821070;
        public static final int ID_2131821107 = 2131821107;
        public static final int ID_2131821155 = 2131821155;
        public static final int ID_2131821212 = 2131821212;
        public static final int ID_2131821365 = 2131821365;
        public static final int ID_2131821417 = 2131821417;
        public static final int ID_2131821267 = 2131821267;
        public static final int ID_2131821320 = 2131821320;
        public static final int ID_2131821493 = 2131821493;
        public static final int ID_2131821545 = 2131821545;
        public static final int ID_2131821597 = 2131821597;
        public static final int ID_2131821649 = 2131821649;
        public static final int ID_AFTER_2131821649;
        public static final int ID_2131821753 = 2131821753;
        public static final int ID_2131821809 = 2131821809;
        public static final int ID_2131820591 = 2131820591;
        public static final int ID_2131820643 = 2131820643;
        public static final int ID_2131820679 = 2131820679;
        public static final int ID_2131820747 = 2131820747;
        public static final int ID_2131820799 = 2131820799;
        public static final int ID_2131820938 = 2131820938;
        public static final int ID_2131821071 = 2131821071;
        public static final int ID_2131821108 = 2131821108;
        public static final int ID_2131821156 = 2131821156;
        /**
         * This blank final is named for ID_2131821156 and is assigned once at class loading. Any
         * code needing a constant value must use a literal-initialized field instead.
         */
        public static final int ID_AFTER_2131821156;
        public static final int ID_2131821366 = 2131821366;
        public static final int ID_2131821418 = 2131821418;
        public static final int ID_2131821268 = 2131821268;
        public static final int ID_2131821321 = 2131821321;
        public static final int ID_2131821494 = 2131821494;
        public static final int ID_2131821546 = 2131821546;
        public static final int ID_2131821598 = 2131821598;
        public static final int ID_2131821650 = 2131821650;
        public static final int ID_2131821702 = 2131821702;
        public static final int ID_2131821756 = 2131821756;
        public static final int ID_2131820593 = 2131820593;
        public static final int ID_2131820644 = 2131820644;
        public static final int ID_2131820680 = 2131820680;
        public static final int ID_2131820752 = 2131820752;
        public static final int ID_2131820800 = 2131820800;
        public static final int ID_2131820939 = 2131820939;
        public static final int ID_2131821072 = 2131821072;
        public static final int ID_2131821109 = 2131821109;
        public static final int ID_2131821157 = 2131821157;
        public static final int ID_2131821214 = 2131821214;
        public static final int ID_2131821367 = 2131821367;
        public static final int ID_2131821419 = 2131821419;
        public static final int ID_2131821270 = 2131821270;
        public static final int ID_2131821322 = 2131821322;
        public static final int ID_2131821495 = 2131821495;
        public static final int ID_2131821547 = 2131821547;
        public static final int ID_2131821599 = 2131821599;
        public static final int ID_2131821651 = 2131821651;
        public static final int ID_2131821703 = 2131821703;
        public static final int ID_2131821754 = 2131821754;
        public static final int ID_2131820592 = 2131820592;
        public static final int ID_2131820645 = 2131820645;
        public static final int ID_2131820681 = 2131820681;
        public static final int ID_2131820748 = 2131820748;
        public static final int ID_2131820801 = 2131820801;
        public static final int ID_2131820940 = 2131820940;
        public static final int ID_2131821073 = 2131821073;
        public static final int ID_2131821098 = 2131821098;
        public static final int ID_2131821158 = 2131821158;
        public static final int ID_2131821215 = 2131821215;
        public static final int ID_2131821368 = 2131821368;
        public static final int ID_2131821420 = 2131821420;
        public static final int ID_2131821271 = 2131821271;
        public static final int ID_2131821323 = 2131821323;
        public static final int ID_2131821496 = 2131821496;
        public static final int ID_2131821548 = 2131821548;
        public static final int ID_2131821600 = 2131821600;
        public static final int ID_2131821652 = 2131821652;
        public static final int ID_2131821704 = 2131821704;
        public static final int ID_2131821755 = 2131821755;
        public static final int ID_2131820594 = 2131820594;
        public static final int ID_2131820646 = 2131820646;
        public static final int ID_2131820682 = 2131820682;
        public static final int ID_2131820749 = 2131820749;
        public static final int ID_2131820802 = 2131820802;
        public static final int ID_2131820941 = 2131820941;
        public static final int ID_2131821074 = 2131821074;
        public static final int ID_2131821099 = 2131821099;
        public static final int ID_2131821159 = 2131821159;
        public static final int ID_2131821216 = 2131821216;
        public static final int ID_2131821369 = 2131821369;
        public static final int ID_2131821421 = 2131821421;
        public static final int ID_2131821272 = 2131821272;
        /**
         * Entries near the end still share the 0x7F11 prefix. For example, 2131821331 is
         * 0x7F110313, entry 787. Duplicate values would make two names refer to one resource, so
         * keep each literal unique when adding entries.
         */
        public static final int ID_2131821331 = 2131821331;
        public static final int ID_2131821497 = 2131821497;
        public static final int ID_2131821549 = 2131821549;
        public static final int ID_2131821601 = 2131821601;
        public static final int ID_2131821653 = 2131821653;
    }


 /**
  * Every field here is a static final int, used as an opaque ID. Fields with an initializer on
  * their own line are constant expressions, so the compiler copies their values into any class
  * that uses them. Changing such a value takes effect only after those classes are recompiled.
  */
 public static final class Strings{
  /**
   * This field and the others declared without an initializer are blank finals assigned in the
   * static block below. They are not compile-time constants. Callers read them at run time, so
   * they cannot appear as case labels in a switch statement or in annotation values, unlike the
   * initialized fields. Moving one between the two styles changes that.
   */
  public static final int Ah;
  public static final int Bh;
  public static final int Bi;
  public static final int Ci;
  public static final int Dh;
  public static final int Di;
  public static final int F7;
  public static final int Fh;
  public static final int Kh;
  public static final int Lh;
  public static final int Mh;
  public static final int Nc;
  public static final int Oh;
  public static final int Rh;
  public static final int Sh;
  public static final int Th;
  public static final int Xi;
  public static final int Zi;
  public static final int ae;
  public static final int be;
  public static final int ce;
  public static final int de;
  public static final int dh;
  public static final int ee;
  public static final int eh;
  public static final int fb;
  public static final int fe;
  public static final int ge;
  public static final int hj;
  public static final int ie;
  public static final int j4;
  public static final int je;
  public static final int ke;
  public static final int lj;
  public static final int mh;
  public static final int n8;
  /**
   * Declaration order does not follow the numeric order of the values. Here qh and rh differ by
   * one, while r and r0 are far apart. Treat each value as independent, and never derive one ID
   * from another by adding an offset to a neighbouring field.
   */
  public static final int qh = 2131821705 ;
  public static final int qi;
  public static final int r = 2131820595 ;
  public static final int r0 = 2131820647 ;
  /**
   * The values are not monotonic within a letter series. r1 is greater than s1, and t0 is greater
   * than t1 through v1. A lookup that sorts by value, or assumes the name order matches the value
   * order, would misplace these entries.
   */
  public static final int r1 = 2131820687 ;
  public static final int r2 = 2131820750 ;
  public static final int r3 = 2131820803 ;
  public static final int r4 = 2131820942 ;
  public static final int r5 = 2131821075 ;
  public static final int r6 = 2131821100 ;
  public static final int r7 = 2131821160 ;
  public static final int r8 = 2131821217 ;
  public static final int r9 = 2131821370 ;
  public static final int ra = 2131821422 ;
  public static final int rb = 2131821273 ;
  public static final int rc = 2131821324 ;
  public static final int rd = 2131821498 ;
  public static final int re = 2131821550 ;
  public static final int rf = 2131821602 ;
  public static final int rg = 2131821654 ;
  public static final int rh = 2131821706 ;
  public static final int ri;
  public static final int s = 2131820596 ;
  public static final int s0 = 2131820648 ;
  public static final int s1 = 2131820683 ;
  public static final int s2 = 2131820751 ;
  public static final int s3 = 2131820804 ;
  public static final int s4 = 2131820943 ;
  public static final int s5 = 2131821076 ;
  public static final int s6 = 2131821101 ;
  public static final int s7 = 2131821162 ;
  public static final int s8 = 2131821218 ;
  public static final int s9 = 2131821371 ;
  public static final int sa = 2131821423 ;
  public static final int sb = 2131821276 ;
  public static final int sc = 2131821325 ;
  public static final int sd = 2131821499 ;
  public static final int se = 2131821551 ;
  public static final int sf = 2131821603 ;
  public static final int sg = 2131821655 ;
  public static final int sh = 2131821707 ;
  public static final int si = 2131821759 ;
  public static final int t = 2131820597 ;
  public static final int t0 = 2131820688 ;
  public static final int t1 = 2131820684 ;
  public static final int t2 = 2131820753 ;
  public static final int t3 = 2131820805 ;
  public static final int t4 = 2131820944 ;
  public static final int t5 = 2131821077 ;
  public static final int t6 = 2131821102 ;
  public static final int t7 = 2131821165 ;
  public static final int t8 = 2131821219 ;
  public static final int t9 = 2131821372 ;
  public static final int ta = 2131821424 ;
  public static final int tb = 2131821274 ;
  public static final int tc = 2131821326 ;
  public static final int td = 2131821500 ;
  public static final int te = 2131821552 ;
  public static final int tf = 2131821604 ;
  public static final int tg = 2131821656 ;
  public static final int th = 2131821708 ;
  public static final int ti = 2131821760 ;
  public static final int u = 2131820598 ;
  public static final int u0 = 2131820689 ;
  public static final int u1 = 2131820685 ;
  public static final int u2 = 2131820754 ;
  public static final int u3 = 2131820806 ;
  public static final int u4 = 2131820945 ;
  public static final int u5 = 2131821078 ;
  public static final int u6 = 2131821111 ;
  public static final int u7 = 2131821167 ;
  public static final int u8 = 2131821220 ;
  public static final int u9 = 2131821373 ;
  public static final int ua = 2131821425 ;
  public static final int ub = 2131821275 ;
  public static final int uc = 2131821327 ;
  public static final int ud = 2131821501 ;
  public static final int ue = 2131821553 ;
  public static final int uf = 2131821605 ;
  public static final int ug = 2131821657 ;
  public static final int uh = 2131821709 ;
  public static final int ui = 2131821761 ;
  public static final int v = 2131820599 ;
  public static final int v0 = 2131820690 ;
  public static final int v1 = 2131820686 ;
  public static final int v2 = 2131820755 ;
  public static final int v3 = 2131820807 ;
  public static final int v4 = 2131820946 ;
  public static final int v5 = 2131821079 ;
  public static final int v6 = 2131821112 ;
  public static final int v7;
  public static final int v8 = 2131821221 ;
  public static final int v9 = 2131821374 ;
  public static final int va = 2131821426 ;
  public static final int vb = 2131821277 ;
  public static final int vc = 2131821328 ;
  public static final int vd = 2131821502 ;
  public static final int ve = 2131821554 ;
  public static final int vf = 2131821606 ;
  public static final int vg = 2131821658 ;
  public static final int vh = 2131821710 ;
  public static final int vi = 2131821762 ;
  public static final int w = 2131820600 ;
  public static final int w0 = 2131820691 ;
  public static final int w1 = 2131820719 ;
  public static final int w2 = 2131820756 ;
  public static final int w3 = 2131820808 ;
  public static final int w4;
  public static final int w5 = 2131821080 ;
  public static final int w6 = 2131821113 ;
  public static final int w7 = 2131821170 ;
  public static final int w8 = 2131821222 ;
  public static final int w9 = 2131821375 ;
  public static final int wa = 2131821427 ;
  public static final int wb = 2131821278 ;
  public static final int wc = 2131821329 ;
  public static final int wd = 2131821503 ;
  public static final int we = 2131821555 ;
  public static final int wf = 2131821607 ;
  public static final int wg = 2131821659 ;
  public static final int wh = 2131821711 ;
  public static final int wi = 2131821763 ;
  public static final int x = 2131820601 ;
  public static final int x0 = 2131820692 ;
  public static final int x1 = 2131820720 ;
  public static final int x2 = 2131820757 ;
  public static final int x3 = 2131820809 ;
  public static final int x4 = 2131820948 ;
  public static final int x5 = 2131821081 ;
  public static final int x6 = 2131821114 ;
  public static final int x7 = 2131821171 ;
  public static final int x8 = 2131821223 ;
  public static final int x9 = 2131821376 ;
  public static final int xa = 2131821428 ;
  public static final int xb = 2131821279 ;
  public static final int xc = 2131821330 ;
  public static final int xd = 2131821504 ;
  public static final int xe = 2131821556 ;
  public static final int xf = 2131821608 ;
  public static final int xg = 2131821660 ;
  public static final int xh = 2131821712 ;
  public static final int xi = 2131821764 ;
  public static final int y = 2131820602 ;
  public static final int y0 = 2131820693 ;
  public static final int y1 = 2131820721 ;
  public static final int y2 = 2131820758 ;
  public static final int y3 = 2131820810 ;
  public static final int y4 = 2131820949 ;
  public static final int y5 = 2131821082 ;
  public static final int y6;
  public static final int y7 = 2131821172 ;
  public static final int y8 = 2131821224 ;
  public static final int y9;
  public static final int ya = 2131821429 ;
  public static final int yb = 2131821280 ;
  public static final int yc = 2131821332 ;
  public static final int yd = 2131821505 ;
  public static final int ye = 2131821557 ;
  public static final int yf = 2131821609 ;
  public static final int yg = 2131821661 ;
  public static final int yh;
  public static final int yi = 2131821765 ;
  public static final int z = 2131820603 ;
  public static final int z0 = 2131820694 ;
  public static final int z1 = 2131820722 ;
  public static final int z2 = 2131820759 ;
  public static final int z3 = 2131820811 ;
  public static final int z4;
  public static final int z5 = 2131821083 ;
  public static final int z6 = 2131821116 ;
  public static final int z7 = 2131821173 ;
  public static final int z8 = 2131821225 ;
  public static final int z9;
  public static final int za = 2131821430 ;
  public static final int zb = 2131821281 ;
  public static final int zc = 2131821333 ;
  public static final int zd = 2131821506 ;
  public static final int ze = 2131821558 ;
  public static final int zf = 2131821610 ;
  public static final int zg = 2131821662 ;
  public static final int zh = 2131821714 ;
  public static final int zi = 2131821766 ;

  static {
    Ah = 2131821719;
    Bh = 2131821715;
    Bi = 2131821768;
    Ci = 2131821769;
    Dh = 2131821717;
    Di = 2131821770;
    F7 = 2131821179;
    Fh = 2131821720;
    Kh = 2131821725;
    Lh = 2131821726;
    Mh = 2131821727;
    Nc = 2131821468;
    Oh = 2131821729;
    Rh = 2131821732;
    Sh = 2131821733;
    Th = 2131821734;
    Xi = 2131821790;
    Zi = 2131821792;
    ae = 2131821533;
    be = 2131821534;
    ce = 2131821535;
    de = 2131821536;
    dh = 2131821692;
    ee = 2131821537;
    eh = 2131821693;
    fb = 2131821261;
    fe = 2131821538;
    ge = 2131821539;
    hj = 2131821800;
    ie = 2131821541;
    j4 = 2131820859;
    je = 2131821542;
    ke = 2131821543;
    lj = 2131821804;
    mh = 2131821701;
    n8 = 2131821213;
    qi = 2131821757;
    ri = 2131821758;
    // v7, w4, y6, y9, z4 and z9 sit among inline-initialized neighbours in the declarations but
    // get their values only here. Their values still fall between those of the adjacent inline
    // fields, so any range check over a series must include them.
    v7 = 2131821169;
    w4 = 2131820947;
    y6 = 2131821115;
    y9 = 2131821377;
    yh = 2131821713;
    z4 = 2131820950;
    z9 = 2131821378;
  }

         /**
         * The string ids are consecutive, rising by one from stringA to stringE: 2132017156
         * through 2132017160. Each constant names one id and is not an index into any array.
         */
        public static final int stringA = 2132017156;
        public static final int stringB = 2132017157;
        public static final int stringC = 2132017158;
        public static final int stringD = 2132017159;
        public static final int stringE = 2132017160;
 }


 /**
  * Small int values, unlike the Strings group. Many repeat across names: 7 is held by A7, Ak and
  * Bg, and 0 by many fields. A value therefore cannot be mapped back to a single name, and two
  * distinct fields may compare equal. Any reverse lookup built from this class must allow
  * duplicate keys.
  */
 public static final class Attrs{
 /**
  * Several letter series here count upward in steps of one: A through D are 25 to 28, A1 through
  * P1 are 1 to 16, and A3 through P3 are 105 to 120. Inserting or removing a field in a series
  * does not renumber the others, because each value is written out by hand.
  */
 public static final int A = 25;
 public static final int A1 = 1;
 public static final int A2 = 53;
 public static final int A3 = 105;
 public static final int A4;
 public static final int A5;
 public static final int A6;
 public static final int A7 = 7;
 public static final int A8 = 59;
 public static final int A9 = 111;
 public static final int Aa = 38;
 public static final int Ab = 90;
 public static final int Ac = 23;
 public static final int Ad = 75;
 public static final int Ae = 1;
 public static final int Af;
 public static final int Ag = 6;
 public static final int Ai = 16;
 public static final int Aj = 32;
 public static final int Ak = 7;
 public static final int Al;
 /**
  * Values of 0 and 1 recur across many series (An, B0, Bh, Cs, Dk, El and others). Code must not
  * treat zero as meaning absent or unset for these fields, since zero is an assigned value.
  */
 public static final int An = 0;
 public static final int Ao;
 public static final int Ap;
 public static final int Aq = 4;
 public static final int Ar;
 public static final int As = 5;
 public static final int At;
 public static final int Au;
 public static final int Av = 10;
 public static final int Aw = 9;
 public static final int B = 26;
 public static final int B0 = 0;
 public static final int B1 = 2;
 public static final int B2 = 54;
 public static final int B3 = 106;
 public static final int B4;
 public static final int B5;
 public static final int B6;
 public static final int B7 = 8;
 public static final int B8 = 60;
 public static final int B9 = 112;
 public static final int Ba = 39;
 public static final int Bb = 91;
 public static final int Bc = 24;
 public static final int Bd = 76;
 public static final int Be = 2;
 public static final int Bf = 13;
 public static final int Bg = 7;
 public static final int Bh = 0;
 public static final int Bi = 17;
 public static final int Bj = 33;
 public static final int Bk = 8;
 public static final int Bl;
 public static final int Bm;
 public static final int Bn = 1;
 public static final int Bo;
 public static final int Bp;
 public static final int Bq = 5;
 public static final int Bt;
 public static final int Bu;
 public static final int Bv = 11;
 public static final int Bw = 10;
 public static final int C = 27;
 public static final int C0 = 1;
 public static final int C1 = 3;
 public static final int C2 = 55;
 public static final int C3 = 107;
 public static final int C4;
 public static final int C5;
 public static final int C7 = 9;
 public static final int C8 = 61;
 public static final int C9 = 113;
 public static final int Ca = 40;
 public static final int Cb = 92;
 public static final int Cc = 25;
 public static final int Cd = 77;
 public static final int Ce = 3;
 public static final int Cf = 14;
 public static final int Cg = 8;
 public static final int Ch = 1;
 public static final int Ci = 18;
 public static final int Cj = 34;
 public static final int Cl;
 public static final int Cm;
 public static final int Cn = 2;
 public static final int Co;
 public static final int Cp;
 public static final int Cq = 6;
 public static final int Cr;
 public static final int Cs = 0;
 public static final int Cu;
 public static final int Cv = 12;
 public static final int Cw = 11;
 public static final int D = 28;
 public static final int D0 = 2;
 public static final int D1 = 4;
 public static final int D2 = 56;
 public static final int D3 = 108;
 public static final int D4;
 public static final int D5;
 public static final int D6;
 public static final int D7 = 10;
 public static final int D8 = 62;
 public static final int D9 = 114;
 public static final int Da = 41;
 public static final int Db = 93;
 public static final int Dc = 26;
 public static final int Dd = 78;
 public static final int De = 4;
 public static final int Df;
 public static final int Dg = 9;
 public static final int Dh = 2;
 public static final int Di = 19;
 public static final int Dj = 35;
 public static final int Dk = 0;
 public static final int Dn = 3;
 public static final int Do;
 public static final int Dp;
 public static final int Dq = 7;
 public static final int Dr = 1;
 public static final int Dt;
 public static final int Du;
 public static final int Dv = 13;
 public static final int Dw = 12;
 public static final int E0 = 3;
 public static final int E1 = 5;
 public static final int E2 = 57;
 public static final int E3 = 109;
 public static final int E4;
 public static final int E5;
 public static final int E6;
 public static final int E7 = 11;
 public static final int E8 = 63;
 public static final int E9 = 115;
 public static final int Ea = 42;
 public static final int Eb = 94;
 public static final int Ec = 27;
 public static final int Ed = 79;
 public static final int Ee = 5;
 public static final int Ef;
 public static final int Eg = 10;
 public static final int Eh = 3;
 public static final int Ei = 20;
 public static final int Ej = 36;
 public static final int Ek = 1;
 public static final int El = 0;
 public static final int Em;
 public static final int En = 4;
 public static final int Eo;
 public static final int Eq = 8;
 public static final int Er;
 public static final int Es = 0;
 public static final int Et;
 public static final int Eu;
 public static final int Ev = 14;
 public static final int Ew = 13;
 public static final int F = 0;
 public static final int F1 = 6;
 public static final int F2 = 58;
 public static final int F3 = 110;
 public static final int F4;
 public static final int F5;
 public static final int F6;
 public static final int F7 = 12;
 public static final int F8 = 64;
 public static final int F9 = 116;
 public static final int Fa = 43;
 public static final int Fb = 95;
 public static final int Fc = 28;
 public static final int Fd = 80;
 public static final int Fe = 6;
 public static final int Fg = 11;
 public static final int Fh = 4;
 public static final int Fj = 37;
 public static final int Fk = 2;
 public static final int Fl;
 public static final int Fm;
 public static final int Fn = 5;
 public static final int Fo;
 public static final int Fp = 0;
 public static final int Fq = 9;
 public static final int Fr;
 public static final int Ft;
 public static final int Fu;
 public static final int Fv = 15;
 public static final int Fw = 14;
 public static final int G0;
 public static final int G1 = 7;
 public static final int G2 = 59;
 public static final int G3 = 111;
 public static final int G5;
 public static final int G7 = 13;
 public static final int G8 = 65;
 public static final int G9 = 117;
 public static final int Ga = 44;
 public static final int Gb = 96;
 public static final int Gc = 29;
 public static final int Gd = 81;
 public static final int Gf;
 public static final int Gh = 5;
 public static final int Gi = 0;
 public static final int Gj = 38;
 public static final int Gk = 3;
 public static final int Gl;
 public static final int Gm;
 public static final int Gn = 6;
 public static final int Go;
 public static final int Gp = 1;
 public static final int Gq = 10;
 public static final int Gr;
 public static final int Gs = 0;
 public static final int Gt;
 public static final int Gu;
 public static final int Gv = 16;
 public static final int Gw = 15;
 public static final int H = 0;
 public static final int H0;
 public static final int H1 = 8;
 public static final int H2 = 60;
 public static final int H3 = 112;
 public static final int H4;
 public static final int H5;
 public static final int H6;
 public static final int H7 = 14;
 public static final int H8 = 66;
 public static final int H9 = 118;
 public static final int Ha = 45;
 public static final int Hb = 97;
 public static final int Hc = 30;
 public static final int Hd = 82;
 public static final int He = 0;
 public static final int Hg = 0;
 public static final int Hh = 6;
 public static final int Hi = 1;
 public static final int Hj = 39;
 public static final int Hl;
 public static final int Hn = 7;
 public static final int Ho;
 public static final int Hq = 11;
 public static final int Hr;
 public static final int Hs = 1;
 public static final int Ht;
 public static final int Hu;
 public static final int Hv = 17;
 public static final int I0;
 public static final int I1 = 9;
 public static final int I2 = 61;
 public static final int I3 = 113;
 public static final int I4;
 public static final int I5;
 public static final int I6;
 public static final int I7 = 15;
 public static final int I8 = 67;
 public static final int I9 = 119;
 public static final int Ia = 46;
 public static final int Ib = 98;
 public static final int Ic = 31;
 public static final int Id = 83;
 public static final int Ie = 1;
 public static final int If;
 public static final int Ig = 1;
 public static final int Ih = 7;
 public static final int Ii = 2;
 public static final int Ij = 40;
 public static final int Ik;
 public static final int Il;
 public static final int Im;
 public static final int In = 8;
 public static final int Io;
 public static final int Ip = 0;
 public static final int Ir;
 public static final int Is = 2;
 public static final int It;
 public static final int Iu;
 public static final int Iv = 18;
 public static final int Iw = 0;
 public static final int J1 = 10;
 public static final int J2 = 62;
 public static final int J3 = 114;
 public static final int J5;
 public static final int J6;
 public static final int J7 = 16;
 public static final int J8 = 68;
 public static final int J9 = 120;
 public static final int Ja = 47;
 public static final int Jb = 99;
 public static final int Jc = 32;
 public static final int Jd = 84;
 public static final int Je = 2;
 public static final int Jf;
 public static final int Jh = 8;
 public static final int Ji = 3;
 public static final int Jj = 41;
 public static final int Jk;
 public static final int Jl = 5;
 public static final int Jm;
 public static final int Jo;
 public static final int Jp = 1;
 public static final int Jq;
 public static final int Jr;
 public static final int Js = 3;
 public static final int Jt;
 public static final int Ju;
 public static final int Jv = 19;
 public static final int Jw = 1;
 public static final int K = 0;
 public static final int K0 = 0;
 public static final int K1 = 11;
 public static final int K2 = 63;
 public static final int K3 = 115;
 public static final int K4;
 public static final int K5;
 public static final int K6;
 public static final int K7 = 17;
 public static final int K8 = 69;
 public static final int K9 = 121;
 public static final int Ka = 48;
 public static final int Kb = 100;
 public static final int Kc = 33;
 public static final int Kd = 85;
 public static final int Ke = 3;
 public static final int Kf = 2;
 public static final int Kg = 0;
 public static final int Kh = 9;
 public static final int Ki = 4;
 public static final int Kj = 42;
 public static final int Kl;
 public static final int Km;
 public static final int Kn = 0;
 public static final int Ko;
 public static final int Kp = 2;
 public static final int Kr;
 public static final int Ks = 4;
 public static final int Kt;
 public static final int Ku;
 public static final int Kv = 20;
 public static final int Kw = 2;
 public static final int L = 1;
 public static final int L0 = 1;
 public static final int L1 = 12;
 public static final int L2 = 64;
 public static final int L3 = 116;
 public static final int L4;
 public static final int L5;
 public static final int L6;
 public static final int L7 = 18;
 public static final int L8 = 70;
 public static final int L9 = 122;
 public static final int La = 49;
 public static final int Lb = 101;
 public static final int Lc = 34;
 public static final int Ld = 86;
 public static final int Le = 4;
 public static final int Lf = 3;
 public static final int Lg = 1;
 public static final int Lh = 10;
 public static final int Li = 5;
 public static final int Lj = 43;
 public static final int Lk = 0;
 public static final int Ll;
 public static final int Ln = 1;
 public static final int Lo;
 public static final int Lp = 3;
 public static final int Lq;
 public static final int Lr;
 public static final int Ls = 5;
 public static final int Lt;
 public static final int Lu;
 public static final int Lv = 21;
 public static final int Lw = 3;
 public static final int M = 2;
 public static final int M0 = 2;
 public static final int M1 = 13;
 public static final int M2 = 65;
 public static final int M3 = 117;
 public static final int M4;
 public static final int M5;
 public static final int M6;
 public static final int M7 = 19;
 public static final int M8 = 71;
 public static final int M9 = 123;
 public static final int Ma = 50;
 public static final int Mb = 102;
 public static final int Mc = 35;
 public static final int Md = 87;
 public static final int Me = 5;
 public static final int Mf = 4;
 public static final int Mg = 2;
 public static final int Mh = 11;
 public static final int Mi = 6;
 public static final int Mj = 44;
 public static final int Mk = 1;
 public static final int Ml;
 public static final int Mm;
 public static final int Mn = 2;
 public static final int Mo;
 public static final int Mp = 4;
 public static final int Mr;
 public static final int Ms = 6;
 public static final int Mt;
 public static final int Mu;
 public static final int Mv = 22;
 public static final int Mw = 4;
 public static final int N = 3;
 public static final int N0 = 3;
 public static final int N1 = 14;
 public static final int N2 = 66;
 public static final int N3 = 118;
 public static final int N4;
 public static final int N5;
 public static final int N6;
 public static final int N7 = 20;
 public static final int N8 = 72;
 public static final int Na = 51;
 public static final int Nb = 103;
 public static final int Nc = 36;
 public static final int Nd = 88;
 public static final int Ne = 6;
 public static final int Nf = 5;
 public static final int Ng = 3;
 public static final int Nh = 12;
 public static final int Ni = 7;
 public static final int Nj = 45;
 public static final int Nl;
 public static final int Nm;
 public static final int Nn = 3;
 public static final int No;
 public static final int Np = 5;
 public static final int Nq = 0;
 public static final int Nr;
 public static final int Ns = 7;
 public static final int Nt;
 public static final int Nu;
 public static final int Nv = 23;
 public static final int O = 4;
 public static final int O1 = 15;
 public static final int O2 = 67;
 public static final int O3 = 119;
 public static final int O4;
 public static final int O5;
 public static final int O6;
 public static final int O7 = 21;
 public static final int O8 = 73;
 /**
  * O9 and P9 restart at 0 and 1, while A9 through N9 run from 111 to 123 without gaps. The
  * 9-suffixed names therefore do not form one continuous range.
  */
 public static final int O9 = 0;
 public static final int Oa = 52;
 public static final int Ob = 104;
 public static final int Oc = 37;
 public static final int Od = 89;
 public static final int Oe = 7;
 public static final int Og = 4;
 public static final int Oh = 13;
 public static final int Oi = 8;
 public static final int Oj = 46;
 public static final int Ok;
 public static final int On = 4;
 public static final int Op = 6;
 public static final int Oq = 1;
 public static final int Or;
 public static final int Os = 8;
 public static final int Ot = 11;
 public static final int Ou;
 public static final int Ov = 24;
 public static final int Ow = 0;
 public static final int P = 5;
 public static final int P0 = 0;
 public static final int P1 = 16;
 public static final int P2 = 68;
 public static final int P3 = 120;
 public static final int P4;
 public static final int P5;
 public static final int P6;
 public static final int P7 = 22;
 public static final int P8 = 74;
 public static final int P9 = 1;
 		/**
		 * Values within one prefix are neither sorted nor contiguous (0, 5, 8, 9, 14 … 105 here).
		 * Code must use the names and not assume that neighbouring declarations hold neighbouring
		 * numbers.
		 */
		public static final int AbsListView_cacheColorHint = 53;
		public static final int AbsListView_choiceMode = 105;
		public static final int AbsListView_drawableBuffer = 38;
		public static final int AbsListView_drawSelectorOnTop = 90;
		public static final int AbsListView_fastScrollEnabled = 8;
		public static final int AbsListView_listSelector = 0;
		public static final int AbsListView_scrollbars = 5;
		public static final int AbsListView_textFilterEnabled = 14;
		public static final int AbsListView_transcriptMode = 9;
		public static final int AbsListView_zoomSizeLimit = 47;
		public static final int AbsSpinner_entries;
		public static final int ActionBar_background;
		public static final int ActionBar_divider;
		public static final int ActionBar_displayOptions = 5;
		public static final int ActionBar_height;
		public static final int ActionBar_icon = 7;
		public static final int ActionBar_indeterminateProgressStyle = 2;
		public static final int ActionBar_itemPadding;
		public static final int ActionBar_navigationMode = 9;
		public static final int ActionBar_progressStyle;
		public static final int ActionBar_subtitle;
		public static final int ActionBar_subtitleTextStyle = 25;
		public static final int ActionBar_title = 1;
		public static final int ActionBar_LayoutParams_layout_weight = 1;
		public static final int ActionBar_LayoutParams_layout_width = 17;
		public static final int ActionBarWindow_windowActionbar = 69;
		public static final int ActionBarWindow_windowActionbarOverlay = 121;
		public static final int ActionMode_background;
		public static final int ActionMode_height;
		public static final int ActionMode_titleTextStyle;
		public static final int Small = 23;
		public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 75;
		public static final int ActivityChooserView_initialActivityCount = 2;
		public static final int AdapterViewAnimator_animateFirstView = 54;
		public static final int AdapterViewAnimator_inAnimation = 106;
		public static final int AdapterViewAnimator_loopViews = 39;
		public static final int AdapterViewAnimator_outAnimation = 91;
		public static final int AdapterViewFlipper_autoStart = 9;
		public static final int AlertDialog_layout = 1;
		public static final int AlertDialog_listItemLayout = 6;
		public static final int AlertDialog_listLayout = 15;
		public static final int AlertDialog_multiChoiceItemLayout = 10;
		public static final int AlertDialog_singleChoiceItemLayout = 48;
		public static final int AlertDialog_AlertDialog_centerMessage;
		public static final int AlertDialog_AlertDialog_fullDark;
		public static final int AlertDialog_AlertDialog_topDark;
		public static final int AnalogClock_hand_hour;
		public static final int AnalogClock_hand_minute = 8;
		public static final int AnimatedRotateDrawable_drawable = 3;
		public static final int AnimatedRotateDrawable_framesCount;
		public static final int AnimatedRotateDrawable_framesDuration = 10;
		public static final int AnimatedRotateDrawable_pivotX = 13;
		public static final int AnimatedRotateDrawable_pivotY;
		public static final int Animation_fillAfter = 26;
		public static final int Animation_fillBefore = 2;
		/**
		 * SlidingDrawer, TabWidget and Gallery entries are spread among other groups instead of
		 * kept together. Searching by prefix finds them all; reading top to bottom does not.
		 */
		public static final int SlidingDrawer_background = 0;
		public static final int TranslateAnimation_fromXDelta = 2;
		public static final int TranslateAnimation_toXDelta = 18;
		public static final int ArcShape_startAngle = 70;
		public static final int ArcShape_sweepAngle = 122;
		public static final int AutoCompleteTextView_completionHint;
		public static final int AutoCompleteTextView_completionHintView;
		public static final int AutoCompleteTextView_completionThreshold;
		public static final int AutoCompleteTextView_dropDownAnchor = 24;
		public static final int AutoCompleteTextView_dropDownHeight = 76;
		public static final int AutoCompleteTextView_dropDownSelector = 3;
		public static final int AutoCompleteTextView_dropDownWidth = 55;
		public static final int AutoCompleteTextView_inputMethod = 107;
		public static final int AutoCompleteTextView_popupBackground = 40;
		public static final int BitmapDrawable_antialias = 92;
		public static final int BitmapDrawable_dither = 10;
		public static final int BitmapDrawable_filter = 2;
		public static final int BitmapDrawable_gravity = 7;
		public static final int BitmapDrawable_src = 16;
		public static final int BitmapDrawable_tileMode = 11;
		public static final int BitmapDrawable_tileModeX = 49;
		public static final int BitmapDrawable_tileModeY;
		public static final int ButtonBar_allowStacking;
		public static final int Button_background;
		public static final int Button_drawableBottom = 0;
		public static final int Button_drawableLeft;
		public static final int Button_drawablePadding = 9;
		public static final int Button_drawableRight = 4;
		public static final int Button_drawableTop;
		public static final int Button_text = 11;
		public static final int Button_textColor;
		public static final int Button_textSize;
		public static final int Button_textStyle = 27;
		public static final int Button_typeface = 3;
		public static final int SlidingDrawer_textColor = 1;
		public static final int CalendarView_minDate = 3;
		public static final int CalendarView_maxDate = 19;
		public static final int CalendarView_shownWeekCount = 71;
		public static final int CalendarView_selectedDateVerticalBar = 123;
		public static final int CalendarView_selectedWeekBackgroundColor;
		public static final int CalendarView_showWeekNumber;
		public static final int CalendarView_unfocusedMonthDateColor;
		public static final int CalendarView_weekDayTextAppearance = 25;
		public static final int CalendarView_weekSeparatorLineColor = 77;
		public static final int Spinner_popupBackground = 4;
		public static final int Spinner_popupPromptView = 56;
		public static final int Spinner_prompt = 108;
		public static final int Spinner_spinnerMode = 41;
		public static final int Spinner_dropDownWidth = 93;
		public static final int CheckedTextView_checkMarkTintMode = 3;
		public static final int CheckBoxPreference_disableDependentsState = 8;
		public static final int Chronometer_format = 17;
		public static final int ActionBar_customNavigationLayout = 12;
		public static final int ActionBar_homeAsUpIndicator = 50;
		public static final int ActionBar_titleTextStyle;
		public static final int ColorFilter_color;
		/**
		 * Placement in the file means nothing. Nothing here is grouped or ordered by value, so
		 * moving a declaration is harmless, but changing its number is not.
		 */
		public static final int Theme_listTextViewStyle = 1;
		public static final int FrameLayout_layout_gravity;
		public static final int FragmentBreadCrumbs_background = 10;
		public static final int FragmentBreadCrumbs_listItemTextAppearance = 5;
		public static final int FragmentBreadCrumbs_bottomColor;
		public static final int GifImageView_gifSource = 12;
		public static final int MenuGroup_checkableBehavior = 15;
		public static final int ImageButton_src;
		public static final int ImageSwitcher_inAnimation = 28;
		public static final int ImageSwitcher_outAnimation = 4;
		public static final int InsetDrawable_insetTop = 20;
		public static final int InsetDrawable_insetBottom = 72;
		public static final int KeyboardLayout_keyboard = 124;
		public static final int KeyboardView_keyBackground;
		public static final int KeyboardView_keyPreviewHeight;
		public static final int KeyboardView_keyPreviewLayout;
		public static final int KeyboardView_keyPreviewOffset = 26;
		public static final int KeyboardView_keyTextColor = 78;
		public static final int KeyboardView_keyTextSize = 5;
		public static final int KeyboardView_labelTextSize = 57;
		public static final int KeyboardView_verticalCorrection = 109;
		public static final int LayerDrawable_paddingTop = 42;
		public static final int LinearLayout_measureWithLargestChild = 94;
		public static final int LinearLayout_showDividers = 0;
		public static final int ListMenuView_headerBackground = 4;
		public static final int LockPatternView_activated = 9;
		public static final int MapView_cameraBearing = 18;
		public static final int MapView_cameraTargetLng = 51;
		public static final int MediaRouteButton_alphaDisabled = 0;
		public static final int MenuView_itemIconDisabledAlpha;
		public static final int MenuView_preserveIconSpacing;
		public static final int MenuView_subMenuArrow = 2;
		public static final int MenuItem_actionProviderClass;
		public static final int MenuItem_actionViewClass = 11;
		public static final int MenuItem_alphabeticModifiers = 6;
		public static final int MenuItem_contentDescription;
		public static final int MenuItem_iconTintMode = 13;
		public static final int NumberPicker_hideWheelUntilFocused;
		/**
		 * Differs from NumberPicker_hideWheelUntilFocused only by the "Style" segment. Check which
		 * of the two a caller means before editing either one.
		 */
		public static final int NumberPickerStyle_hideWheelUntilFocused = 29;
		public static final int TabWidget_background = 0;
		public static final int PagerTabStrip_FragmentTabStyle_tabStripTextSize = 0;
		public static final int PagerTitleStrip_titleBackgroundColor = 21;
		public static final int PagerTitleStrip_titleCharacterLimit = 73;
		public static final int PagerTitleStrip_titleTextAlpha = 125;
		public static final int PasswordTransformationMethod_letterTextColor;
		public static final int PasswordTransformationMethod_letterFadeDelay;
		public static final int PasswordTransformationMethod_inputSecurityTheme;
		public static final int PathShape_pathData = 27;
		public static final int PathShape_viewportHeight = 79;
		public static final int PathShape_viewportWidth = 6;
		public static final int Preference_positiveButtonText = 58;
		public static final int Preference_key = 110;
		public static final int Preference_dependency = 43;
		public static final int Preference_iconSpaceForNonIcon = 95;
		public static final int Preference_phoneNumberField = 1;
		public static final int Preference_phoneNumberMenuTitle = 5;
		public static final int Preference_displayMode = 10;
		public static final int Preference_phoneNumber = 19;
		public static final int Preference_correctFormat = 0;
		public static final int Preference_iconColor = 52;
		public static final int ProgressBar_indeterminate = 1;
		public static final int ProgressBar_indeterminateTintMode;
		public static final int QuickContactBadge_quickContactWindowSize = 3;
		public static final int RadioButton_background = 12;
		public static final int RadioButton_button = 7;
		public static final int RadioButton_buttonTintMode;
		public static final int RadioGroup_checkedButton;
		public static final int RadioGroup_orientation;
		public static final int RatingBar_numStars = 0;
		public static final int TabWidget_textColor = 1;
		public static final int RatingBarStyleRed_Show = 1;
		public static final int RatingBarStyleRed_ReverseVisibility = 22;
		public static final int RawView_TextViewTypeFace = 74;
		public static final int RawView_TextViewText = 126;
		public static final int RawView_TextViewColor;
		public static final int RawView_TextViewColorHighLight;
		public static final int RawView_TextViewRef;
		public static final int RawView_TextViewTextSize_textSizeLegend = 28;
		public static final int RawView_TextViewTextSize_textSizeRawData = 80;
		public static final int RawView_AxisMarker_marginMainAxis = 7;
		public static final int RawView_AxisMarker_marginSecondaryAxis = 59;
		public static final int RawView_AxisMarker_rawDataTopMargin = 111;
		public static final int RawView_AxisMarker_RawCurveHeight = 44;
		public static final int RawView_AxisMarker_TextViewHeight_Legend = 96;
		public static final int RawView_AxisMarker_TextViewHeight_RawData = 2;
		public static final int RawView_AxisMarker_TextViewWidth_Legend = 6;
		public static final int RawView_AxisMarker_TextViewWidth_RawData = 11;
		public static final int RawView_PlotPointer_FingerThickness = 20;
		public static final int RawView_PlotPointer_HorizontalUnit = 1;
		public static final int RawView_PlotPointer_VerticalPointerUnit = 53;
		public static final int RawView_PlotPointer_PlotHorizontalStartUnit = 2;
		public static final int RawView_ref;
		/**
		 * Shares the ActionBar prefix with the entries near the top of the list but is declared
		 * far from them. ActionBar_setting (0) and ActionBar_title (1) are separate names with
		 * separate values.
		 */
		public static final int ActionBar_setting = 0;
		public static final int ActionMode_close_selection = 4;
		public static final int ActionModeBar_drawableRight_Normal;
		public static final int SearchView_Layout = 13;
		public static final int SearchView_iconifiedByDefault = 8;
		public static final int SeekBarPreference_defaultValue;
		public static final int SeekBarPreference_title;
		public static final int SeekBarPreference_max;
		public static final int SeekBarPreference_default;
		public static final int SeekBarPreference_current_page = 1;
		public static final int TabWidget_textSize = 2;
		public static final int SmsPreference_noiseEffect = 2;
		public static final int SmsPreference_read_window_view_layout = 23;
		public static final int NumberPicker_internalLayout = 75;
		public static final int SpinnerPreference_first;
		public static final int SpinnerPreference_second;
		public static final int SpinnerPreference_third;
		public static final int SpinnerPreference_SeekBar = 29;
		public static final int SpinnerPreference_entries = 81;
		public static final int SpinnerPreference_set = 8;
		public static final int StackView_item = 60;
		public static final int SwitchPreference_switchOff = 112;
		public static final int SwitchPreference_switchOn = 45;
		public static final int SwitchPreference_switchTextOff = 97;
		public static final int SwitchPreference_switchTextOn = 3;
		public static final int TextView_drawableLeft = 7;
		public static final int TextView_drawablePadding = 12;
		public static final int TextView_editable = 2;
		public static final int TextView_numeric = 54;
		public static final int TextView_password = 3;
		public static final int TextView_phoneNumber;
		public static final int TextView_textStyle = 1;
		public static final int ThemeValues_splitTheme = 5;
		public static final int TwoLineListItem_mixedBackground;
		public static final int UILApp_UIL = 14;
		public static final int UITabbar_tabIndicatorDrawable = 9;
		public static final int ViewAnimator_animateFirstView;
		public static final int ViewAnimator_outAnimation;
		public static final int ViewFlipper_autoStart;
		public static final int Weight;
		public static final int WheelProgressStyle_Weight = 2;
		public static final int TabWidget_textStyle = 3;
		public static final int TableLayout_background = 3;
		public static final int TableLayout_textColor = 24;
		public static final int TableLayout_textSize = 76;
		public static final int TableLayout_textStyle;
		public static final int TableLayout_gravity;
		public static final int TableLayout_orientation;
		public static final int TableLayout_padding;
		public static final int TableLayout_paddingLeft = 30;
		public static final int TableLayout_paddingTop = 82;
		public static final int TableLayout_paddingRight = 9;
		public static final int TableLayout_paddingBottom = 61;
		public static final int TableLayout_minWidth = 113;
		public static final int TableLayout_minHeight = 46;
		public static final int TableLayout_maxWidth = 98;
		public static final int TableLayout_maxHeight = 4;
		public static final int TableLayout_layout = 13;
		public static final int TableLayout_icon = 0;
		public static final int TableLayout_title = 3;
		public static final int TableLayout_summary = 55;
		public static final int TableLayout_enabled = 4;
		public static final int TableLayout_visible;
		public static final int TableLayout_duration = 2;
		public static final int TableLayout_interpolator = 6;
		public static final int TableLayout_color;
		public static final int TableLayout_strokeWidth = 15;
		public static final int TableLayout_radius = 10;
		public static final int TableLayout_elevation;
		public static final int TableLayout_alpha;
		public static final int TableLayout_tint;
		public static final int TableLayout_tintMode;
		public static final int TableLayout_divider;
		public static final int TabWidget_gravity = 4;
		public static final int TimePicker_background = 4;
		public static final int TimePicker_textColor = 25;
		public static final int TimePicker_textSize = 77;
		public static final int TimePicker_textStyle;
		public static final int TimePicker_gravity;
		public static final int TimePicker_orientation;
		public static final int TimePicker_padding;
		public static final int TimePicker_paddingLeft = 31;
		public static final int TimePicker_paddingTop = 83;
		public static final int TimePicker_paddingRight = 10;
		public static final int TimePicker_paddingBottom = 62;
		public static final int TimePicker_minWidth = 114;
		public static final int TimePicker_minHeight = 47;
		public static final int TimePicker_maxWidth = 99;
		public static final int TimePicker_maxHeight = 5;
		public static final int TimePicker_layout = 0;
		public static final int TimePicker_icon = 1;
		public static final int TimePicker_title = 4;
		public static final int TimePicker_summary = 56;
		public static final int TimePicker_enabled = 5;
		public static final int TimePicker_visible;
		public static final int TimePicker_duration = 3;
		public static final int TimePicker_interpolator = 7;
		public static final int TimePicker_color;
		public static final int TimePicker_strokeWidth = 16;
		public static final int TimePicker_radius = 11;
		public static final int TimePicker_elevation;
		public static final int TimePicker_alpha;
		public static final int TimePicker_tint;
		public static final int TimePicker_tintMode;
		public static final int TimePicker_divider = 0;
		public static final int TabWidget_orientation = 5;
		public static final int ToggleButton_background = 5;
		public static final int ToggleButton_textColor = 26;
		public static final int ToggleButton_textSize = 78;
		public static final int ToggleButton_textStyle;
		public static final int ToggleButton_gravity;
		public static final int ToggleButton_orientation;
		public static final int ToggleButton_padding;
		public static final int ToggleButton_paddingLeft = 32;
		public static final int ToggleButton_paddingTop = 84;
		public static final int ToggleButton_paddingRight = 11;
		public static final int ToggleButton_paddingBottom = 63;
		public static final int ToggleButton_minWidth = 48;
		public static final int ToggleButton_minHeight = 100;
		public static final int ToggleButton_maxWidth = 6;
		public static final int ToggleButton_maxHeight = 1;
		public static final int ToggleButton_layout = 0;
		public static final int ToggleButton_icon = 2;
		public static final int ToggleButton_title = 5;
		public static final int ToggleButton_summary = 57;
		public static final int ToggleButton_enabled = 4;
		public static final int ToggleButton_visible = 8;
		public static final int ToggleButton_duration;
		public static final int ToggleButton_interpolator = 17;
		public static final int ToggleButton_color = 12;
		public static final int ToggleButton_strokeWidth = 0;
		public static final int ToggleButton_radius;
		public static final int ToggleButton_elevation;
		public static final int ToggleButton_alpha;
		public static final int ToggleButton_tint;
		/**
		 * Toolbar_background and Toolbar_textColor hold the same value, 6. Any lookup keyed by
		 * value will treat them as one entry.
		 */
		public static final int Toolbar_background = 6;
		public static final int Toolbar_textColor = 6;
		public static final int Toolbar_textSize = 27;
		public static final int Toolbar_textStyle = 79;
		public static final int Toolbar_gravity;
		public static final int Toolbar_orientation;
		public static final int Toolbar_padding;
		public static final int Toolbar_paddingLeft;
		public static final int Toolbar_paddingTop = 33;
		public static final int Toolbar_paddingRight = 85;
		public static final int Toolbar_paddingBottom = 12;
		public static final int Toolbar_minWidth = 64;
		public static final int Toolbar_minHeight = 0;
		public static final int Toolbar_maxWidth = 49;
		public static final int Toolbar_maxHeight = 101;
		public static final int Toolbar_layout = 7;
		public static final int Toolbar_icon = 2;
		public static final int Toolbar_title = 1;
		public static final int Toolbar_summary = 3;
		public static final int Toolbar_enabled = 6;
		public static final int Toolbar_visible = 58;
		public static final int Toolbar_duration;
		public static final int Toolbar_interpolator;
		public static final int Toolbar_color = 5;
		public static final int Toolbar_strokeWidth = 9;
		public static final int Toolbar_radius;
		public static final int Toolbar_elevation = 18;
		public static final int Toolbar_alpha = 13;
		public static final int Toolbar_tint = 1;
		public static final int Toolbar_tintMode;
		public static final int Toolbar_divider;
		public static final int Toolbar_dividerHeight;
		public static final int Toolbar_entries = 0;
		public static final int Gallery_background = 0;
		public static final int VideoView_background = 7;
		public static final int VideoView_textColor = 28;
		public static final int VideoView_textSize = 80;
		public static final int VideoView_textStyle;
		public static final int VideoView_gravity;
		public static final int VideoView_orientation;
		public static final int VideoView_padding;
		public static final int VideoView_paddingLeft = 34;
		public static final int VideoView_paddingTop = 86;
		public static final int VideoView_paddingRight = 13;
		public static final int VideoView_paddingBottom = 65;
		public static final int VideoView_minWidth = 1;
		public static final int VideoView_minHeight = 50;
		public static final int VideoView_maxWidth = 102;
		public static final int VideoView_maxHeight = 3;
		public static final int VideoView_layout = 2;
		public static final int VideoView_icon = 4;
		public static final int VideoView_title = 7;
		public static final int VideoView_summary = 59;
		public static final int VideoView_enabled;
		public static final int VideoView_visible;
		public static final int VideoView_duration;
		public static final int VideoView_interpolator = 14;
		public static final int VideoView_color = 2;
		public static final int VideoView_strokeWidth;
		public static final int VideoView_radius;
		public static final int VideoView_elevation = 57;
		public static final int VideoView_alpha;
		public static final int VideoView_tint = 1;
		public static final int Gallery_textColor = 1;
		public static final int ViewPager_background = 0;
		public static final int ViewPager_textColor = 29;
		public static final int ViewPager_textSize = 81;
		public static final int ViewPager_textStyle;
		public static final int ViewPager_gravity;
		public static final int ViewPager_orientation;
		public static final int ViewPager_padding;
		public static final int ViewPager_paddingLeft = 35;
		public static final int ViewPager_paddingTop = 87;
		public static final int ViewPager_paddingRight = 14;
		public static final int ViewPager_paddingBottom = 66;
		public static final int ViewPager_minWidth = 51;
		public static final int ViewPager_minHeight = 103;
		public static final int ViewPager_maxWidth = 0;
		public static final int ViewPager_maxHeight = 4;
		public static final int ViewPager_layout;
		public static final int ViewPager_icon = 5;
		public static final int ViewPager_title = 8;
		public static final int ViewPager_summary = 60;
		public static final int ViewPager_enabled;
		public static final int ViewPager_visible;
		/**
		 * Three ViewPager names in a row hold 0. Because the value is shared, a 0 read at run time
		 * cannot tell them apart.
		 */
		public static final int ViewPager_duration = 0;
		public static final int ViewPager_interpolator = 0;
		public static final int ViewPager_color;
		public static final int ViewPager_strokeWidth = 0;
		public static final int ViewPager_radius = 15;
		public static final int ViewPager_elevation;
		public static final int ViewPager_alpha;
		public static final int ViewPager_tint = 58;
		public static final int ViewPager_tintMode;
		public static final int ViewPager_divider = 2;
		public static final int Gallery_textSize = 2;
		public static final int ViewStub_background = 0;
		public static final int ViewStub_textColor = 1;
		public static final int ViewStub_textSize = 30;
		public static final int ViewStub_textStyle = 82;
		public static final int ViewStub_gravity;
		public static final int ViewStub_orientation;
		public static final int ViewStub_padding;
		public static final int ViewStub_paddingLeft;
		public static final int ViewStub_paddingTop = 36;
		public static final int ViewStub_paddingRight = 88;
		public static final int ViewStub_paddingBottom = 15;
		public static final int ViewStub_minWidth = 67;
		public static final int ViewStub_minHeight = 0;
		public static final int ViewStub_maxWidth = 52;
		public static final int ViewStub_maxHeight = 104;
		public static final int ViewStub_layout = 5;
		public static final int ViewStub_icon;
		public static final int ViewStub_title = 6;
		public static final int ViewStub_summary = 9;
		public static final int ViewStub_enabled = 61;
		public static final int ViewStub_visible;
		public static final int ViewStub_duration = 1;
		public static final int ViewStub_interpolator;
		public static final int ViewStub_color = 1;
		public static final int ViewStub_strokeWidth = 16;
		public static final int ViewStub_radius;
		public static final int ViewStub_elevation;
		public static final int ViewStub_alpha;
		public static final int ViewStub_tint;
		public static final int Gallery_textStyle = 3;
		public static final int WebView_background = 1;
		public static final int WebView_textColor = 2;
		public static final int WebView_textSize = 31;
		public static final int WebView_textStyle = 83;
		public static final int WebView_gravity;
		public static final int WebView_orientation;
		public static final int WebView_padding;
		public static final int WebView_paddingLeft = 37;
		public static final int WebView_paddingTop = 89;
		public static final int WebView_paddingRight = 16;
		public static final int WebView_paddingBottom = 68;
		public static final int WebView_minWidth = 1;
		public static final int WebView_minHeight = 53;
		public static final int WebView_maxWidth = 105;
		public static final int WebView_maxHeight;
		public static final int WebView_layout = 6;
		public static final int WebView_icon;
		public static final int WebView_title = 7;
		public static final int WebView_summary = 10;
		public static final int WebView_enabled = 62;
		public static final int WebView_visible;
		public static final int WebView_duration;
		public static final int WebView_interpolator = 2;
		public static final int WebView_color = 1;
		public static final int WebView_strokeWidth;
		public static final int WebView_radius = 2;
		public static final int WebView_elevation;
		public static final int WebView_alpha;
		public static final int WebView_tint;
		public static final int WebView_tintMode;
		public static final int WebView_divider = 0;
		public static final int Gallery_gravity = 4;
		public static final int Window_background = 2;
		public static final int Window_textColor = 3;
		public static final int Window_textSize = 32;
		public static final int Window_textStyle = 84;
		public static final int Window_gravity;
		public static final int Window_orientation = 21;
		public static final int Window_padding;
		public static final int Window_paddingLeft;
		public static final int Window_paddingTop = 38;
		public static final int Window_paddingRight = 90;
		public static final int Window_paddingBottom = 17;
		public static final int Window_minWidth = 69;
		public static final int Window_minHeight = 2;
		public static final int Window_maxWidth = 54;
		public static final int Window_maxHeight = 106;
		public static final int Window_layout = 1;
		public static final int Window_icon = 7;
		public static final int Window_title = 6;
		public static final int Window_summary = 8;
		public static final int Window_enabled = 11;
		public static final int Window_visible = 63;
		public static final int Window_duration;
		public static final int Window_interpolator;
		public static final int Window_color = 3;
		public static final int Window_strokeWidth;
		public static final int Window_radius;
		public static final int Window_elevation;
		public static final int Window_alpha;
		public static final int Window_tint;
		public static final int Window_tintMode;
		public static final int Window_divider = 1;
		public static final int Gallery_orientation = 5;
		public static final int WindowAnimation_background = 3;
		public static final int WindowAnimation_textColor = 4;
		public static final int WindowAnimation_textSize = 33;
		public static final int WindowAnimation_textStyle = 85;
		public static final int WindowAnimation_gravity;
		public static final int WindowAnimation_orientation;
		public static final int WindowAnimation_padding;
		public static final int WindowAnimation_paddingLeft = 39;
		public static final int WindowAnimation_paddingTop = 91;
		public static final int WindowAnimation_paddingRight = 18;
		public static final int WindowAnimation_paddingBottom = 70;
		public static final int WindowAnimation_minWidth = 3;
		public static final int WindowAnimation_minHeight = 55;
		public static final int WindowAnimation_maxWidth = 107;
		public static final int WindowAnimation_maxHeight;
		public static final int WindowAnimation_layout = 8;
		public static final int WindowAnimation_icon = 9;
		public static final int WindowAnimation_title = 12;
		public static final int WindowAnimation_summary = 64;
		public static final int WindowAnimation_enabled;
		public static final int WindowAnimation_visible;
		public static final int WindowAnimation_duration = 4;
		public static final int WindowAnimation_interpolator = 0;
		public static final int WindowAnimation_color;
		public static final int WindowAnimation_strokeWidth = 0;
		public static final int WindowAnimation_radius;
		public static final int WindowAnimation_elevation;
		public static final int WindowAnimation_alpha;
		public static final int WindowAnimation_tint;
		public static final int WindowAnimation_tintMode;
		public static final int WindowAnimation_divider = 2;
		public static final int Gallery_padding = 6;
		public static final int ZoomButton_background = 4;
		public static final int ZoomButton_textColor = 5;
		public static final int ZoomButton_textSize = 34;
		public static final int ZoomButton_textStyle = 86;
		public static final int ZoomButton_gravity;
		public static final int ZoomButton_orientation = 0;
		public static final int ZoomButton_padding;
		public static final int ZoomButton_paddingLeft = 40;
		public static final int ZoomButton_paddingTop = 92;
		public static final int ZoomButton_paddingRight = 19;
		public static final int ZoomButton_paddingBottom = 71;
		public static final int ZoomButton_minWidth = 4;
		public static final int ZoomButton_minHeight = 56;
		public static final int ZoomButton_maxWidth = 108;
		public static final int ZoomButton_maxHeight;
		public static final int ZoomButton_layout = 9;
		public static final int ZoomButton_icon = 0;
		public static final int ZoomButton_title = 10;
		public static final int ZoomButton_summary = 13;
		public static final int ZoomButton_enabled = 65;
		public static final int ZoomButton_visible;
		public static final int ZoomButton_duration;
		public static final int ZoomButton_interpolator = 5;
		public static final int ZoomButton_color = 1;
		public static final int ZoomButton_strokeWidth;
		public static final int ZoomButton_radius;
		public static final int ZoomButton_elevation;
		public static final int ZoomButton_alpha;
		public static final int ZoomButton_tint;
		public static final int ZoomButton_tintMode;
		public static final int ZoomButton_divider = 3;
		public static final int Gallery_paddingLeft = 7;
		public static final int Switch_background = 5;
		public static final int Switch_textColor = 6;
		public static final int Switch_textSize = 35;
		public static final int Switch_textStyle = 87;
		public static final int Switch_gravity;
		public static final int Switch_orientation;
		/**
		 * Switch_padding is set explicitly to 0, so it equals Switch_strokeWidth.
		 */
		public static final int Switch_padding = 0;
		public static final int Switch_paddingLeft = 41;
		public static final int Switch_paddingTop = 93;
		public static final int Switch_paddingRight = 20;
		public static final int Switch_paddingBottom = 72;
		public static final int Switch_minWidth = 5;
		public static final int Switch_minHeight = 57;
		public static final int Switch_maxWidth = 109;
		public static final int Switch_maxHeight;
		public static final int Switch_layout = 1;
		public static final int Switch_icon = 11;
		public static final int Switch_title = 14;
		public static final int Switch_summary = 66;
		public static final int Switch_enabled;
		public static final int Switch_visible = 8;
		public static final int Switch_duration = 6;
		public static final int Switch_interpolator = 2;
		public static final int Switch_color;
		public static final int Switch_strokeWidth = 0;
		public static final int Switch_radius;
		public static final int Switch_elevation;
		public static final int Switch_alpha;
		public static final int Switch_tint;
		public static final int Switch_tintMode = 4;
		public static final int Gallery_paddingTop = 8;
		public static final int Slider_background = 7;
		public static final int Slider_textColor = 36;
		public static final int Slider_textSize = 88;
		/**
		 * Slider_textStyle is 0 while the other groups give textStyle a large number (79–93). The
		 * groups do not share one layout of numbers, so a value from one prefix says nothing about
		 * another.
		 */
		public static final int Slider_textStyle = 0;
		public static final int Slider_gravity = 38;
		public static final int Slider_orientation = 1;
		public static final int Slider_padding = 42;
		public static final int Slider_paddingLeft = 94;
		public static final int Slider_paddingTop = 21;
		public static final int Slider_paddingRight = 73;
		public static final int Slider_paddingBottom = 6;
		public static final int Slider_minWidth = 58;
		public static final int Slider_minHeight = 110;
		public static final int Slider_maxWidth;
		public static final int Slider_maxHeight;
		public static final int Slider_layout = 2;
		public static final int Slider_icon = 15;
		public static final int Slider_title = 67;
		public static final int Slider_summary;
		public static final int Slider_enabled = 9;
		public static final int Slider_visible = 7;
		public static final int Slider_duration = 3;
		public static final int Slider_interpolator;
		public static final int Slider_color = 1;
		public static final int Slider_strokeWidth;
		public static final int Slider_radius;
		public static final int Slider_elevation;
		public static final int Slider_alpha;
		public static final int Slider_tint;
		public static final int Slider_tintMode = 5;
		public static final int Gallery_paddingRight = 9;
		public static final int Snackbar_background = 0;
		public static final int Snackbar_textColor = 8;
		public static final int Snackbar_textSize = 37;
		public static final int Snackbar_textStyle = 89;
		/**
		 * Snackbar_background, Snackbar_gravity and Snackbar_title all hold 0.
		 */
		public static final int Snackbar_gravity = 0;
		public static final int Snackbar_orientation = 1;
		public static final int Snackbar_padding;
		public static final int Snackbar_paddingLeft = 2;
		public static final int Snackbar_paddingTop = 43;
		public static final int Snackbar_paddingRight = 95;
		public static final int Snackbar_paddingBottom = 22;
		public static final int Snackbar_minWidth = 74;
		public static final int Snackbar_minHeight = 7;
		public static final int Snackbar_maxWidth = 59;
		public static final int Snackbar_maxHeight = 111;
		public static final int Snackbar_layout;
		public static final int Snackbar_icon = 3;
		public static final int Snackbar_title = 0;
		public static final int Snackbar_summary = 16;
		public static final int Snackbar_enabled = 68;
		public static final int Snackbar_visible;
		public static final int Snackbar_duration = 10;
		public static final int Snackbar_interpolator = 8;
		public static final int Snackbar_color = 4;
		public static final int Snackbar_strokeWidth;
		public static final int Snackbar_radius = 2;
		public static final int Snackbar_elevation;
		public static final int Snackbar_alpha;
		public static final int Snackbar_tint;
		public static final int Snackbar_tintMode;
		public static final int Snackbar_divider;
		public static final int Snackbar_dividerHeight = 6;
		public static final int Gallery_paddingBottom = 10;
		public static final int RecyclerView_background = 1;
		public static final int RecyclerView_textColor = 9;
		public static final int RecyclerView_textSize = 38;
		public static final int RecyclerView_textStyle = 90;
		public static final int RecyclerView_gravity;
		public static final int RecyclerView_orientation = 2;
		public static final int RecyclerView_padding;
		public static final int RecyclerView_paddingLeft = 3;
		public static final int RecyclerView_paddingTop = 44;
		public static final int RecyclerView_paddingRight = 96;
		public static final int RecyclerView_paddingBottom = 23;
		public static final int RecyclerView_minWidth = 75;
		public static final int RecyclerView_minHeight = 8;
		public static final int RecyclerView_maxWidth = 60;
		public static final int RecyclerView_maxHeight = 112;
		public static final int RecyclerView_layout;
		public static final int RecyclerView_icon;
		public static final int RecyclerView_title = 4;
		public static final int RecyclerView_summary = 1;
		public static final int RecyclerView_enabled = 17;
		public static final int RecyclerView_visible = 69;
		public static final int RecyclerView_duration;
		public static final int RecyclerView_interpolator;
		public static final int RecyclerView_color = 9;
		public static final int RecyclerView_strokeWidth = 5;
		public static final int RecyclerView_radius;
		public static final int RecyclerView_elevation = 3;
		public static final int RecyclerView_alpha;
		public static final int RecyclerView_tint;
		public static final int RecyclerView_tintMode;
		public static final int RecyclerView_divider = 7;
		public static final int Gallery_minWidth = 11;
		public static final int ScrollView_background = 10;
		public static final int ScrollView_textColor = 39;
		public static final int ScrollView_textSize = 91;
		public static final int ScrollView_textStyle;
		public static final int ScrollView_gravity;
		public static final int ScrollView_orientation;
		public static final int ScrollView_padding = 4;
		public static final int ScrollView_paddingLeft = 45;
		public static final int ScrollView_paddingTop = 97;
		public static final int ScrollView_paddingRight = 24;
		public static final int ScrollView_paddingBottom = 76;
		public static final int ScrollView_minWidth = 9;
		public static final int ScrollView_minHeight = 61;
		public static final int ScrollView_maxWidth = 113;
		public static final int ScrollView_maxHeight;
		public static final int ScrollView_layout = 5;
		public static final int ScrollView_icon = 2;
		public static final int ScrollView_title = 18;
		public static final int ScrollView_summary = 70;
		public static final int ScrollView_enabled;
		public static final int ScrollView_visible;
		public static final int ScrollView_duration = 10;
		public static final int ScrollView_interpolator;
		public static final int ScrollView_color = 4;
		public static final int ScrollView_strokeWidth;
		public static final int ScrollView_radius = 0;
		public static final int ScrollView_elevation;
		public static final int ScrollView_alpha;
		public static final int ScrollView_tint;
		public static final int ScrollView_tintMode = 8;
		public static final int Gallery_minHeight = 12;
		public static final int SeekBar_background = 0;
		public static final int SeekBar_textColor = 11;
		public static final int SeekBar_textSize = 40;
		public static final int SeekBar_textStyle = 92;
		public static final int SeekBar_gravity;
		public static final int SeekBar_orientation = 4;
		public static final int SeekBar_padding = 46;
		public static final int SeekBar_paddingLeft = 98;
		public static final int SeekBar_paddingTop = 25;
		public static final int SeekBar_paddingRight = 77;
		public static final int SeekBar_paddingBottom = 10;
		public static final int SeekBar_minWidth = 62;
		public static final int SeekBar_minHeight = 114;
		public static final int SeekBar_maxWidth = 0;
		public static final int SeekBar_maxHeight = 6;
		public static final int SeekBar_layout = 3;
		public static final int SeekBar_icon = 19;
		public static final int SeekBar_title = 71;
		public static final int SeekBar_summary;
		public static final int SeekBar_enabled = 11;
		public static final int SeekBar_visible = 0;
		public static final int SeekBar_duration;
		public static final int SeekBar_interpolator;
		public static final int SeekBar_color = 1;
		public static final int SeekBar_strokeWidth;
		public static final int SeekBar_radius;
		public static final int SeekBar_elevation;
		public static final int SeekBar_alpha = 9;
		public static final int Gallery_maxWidth = 13;
		public static final int ShapeDrawable_background = 1;
		public static final int ShapeDrawable_textColor = 12;
		public static final int ShapeDrawable_textSize = 41;
		public static final int ShapeDrawable_textStyle = 93;
		public static final int ShapeDrawable_gravity;
		public static final int ShapeDrawable_orientation = 5;
		public static final int ShapeDrawable_padding;
		/**
		 * ShapeDrawable_paddingLeft is 0 while the other groups use values in the 30s and 40s for
		 * paddingLeft. Do not infer a group's value from the same suffix in another group.
		 */
		public static final int ShapeDrawable_paddingLeft = 0;
		public static final int ShapeDrawable_paddingTop = 47;
		public static final int ShapeDrawable_paddingRight = 99;
		public static final int ShapeDrawable_paddingBottom = 26;
		public static final int ShapeDrawable_minWidth = 78;
		public static final int ShapeDrawable_minHeight = 11;
		public static final int ShapeDrawable_maxWidth = 63;
		public static final int ShapeDrawable_maxHeight = 115;
		public static final int ShapeDrawable_layout;
		public static final int ShapeDrawable_icon = 1;
		public static final int ShapeDrawable_title = 7;
		public static final int ShapeDrawable_summary = 4;
		public static final int ShapeDrawable_enabled = 20;
		public static final int ShapeDrawable_visible = 72;
		public static final int ShapeDrawable_duration;
		public static final int ShapeDrawable_interpolator;
		/**
		 * ShapeDrawable_color repeats ShapeDrawable_textColor's value, 12.
		 */
		public static final int ShapeDrawable_color = 12;
         /**
         * Each SetN_i holds the position i within the array SetN. Code reads one attribute as
         * SetN[SetN_i], so the number after the underscore must always equal the assigned value.
         */
        public static final int Set21_6;
        public static final int Set26_3;
        /**
         * A suffix of 0 is the first slot of its array. Set29_0 therefore reads Set29[0], which is
         * 2130968835.
         */
        public static final int Set29_0;
        public static final int Set46_12;
        public static final int Set72_0;
        public static final int Set94_0;
        /**
         * Set96_31 is 31, so it reads Set96[31], which is 2130969995. Set96 has 35 entries, so
         * valid positions run from 0 to 34.
         */
        public static final int Set96_31;
        public static final int Set110_10;
        public static final int Set122_24;
        public static final int Set125_30;
        public static final int Set21_7;
        public static final int Set26_4;
        public static final int Set29_1;
        public static final int Set72_1;
        public static final int Set79_0;
        public static final int Set94_1;
        public static final int Set96_32;
        public static final int Set122_25;
        public static final int Set125_31;
        public static final int Set21_8;
        public static final int Set26_5;
        public static final int Set72_2;
        public static final int Set79_1;
        public static final int Set94_2;
        public static final int Set96_33;
        /**
         * Not every position of a set has a constant. Set111 gets constants for positions 0 and 2
         * onward in this block, and no Set111_1 is declared.
         */
        public static final int Set111_0;
        public static final int Set125_32;
        public static final int Set21_9;
        public static final int Set26_6;
        public static final int Set30_0;
        public static final int Set46_15;
        public static final int Set94_3;
        public static final int Set96_34;
        public static final int Set123_0;
        public static final int Set125_33;
        public static final int Set21_10;
        public static final int Set26_7;
        public static final int Set30_1;
        public static final int Set46_16;
        public static final int Set80_0;
        public static final int Set94_4;
        public static final int Set111_2;
        public static final int Set123_1;
        public static final int Set125_34;
        public static final int Set21_11;
        public static final int Set26_8;
        public static final int Set30_2;
        public static final int Set73_1;
        public static final int Set80_1;
        public static final int Set94_5;
        public static final int Set111_3;
        public static final int Set123_2;
        public static final int Set125_35;
        /**
         * Set13 has exactly three entries, and Set13_0 to Set13_2 cover all of them. A new entry
         * in Set13 needs a matching Set13_3 constant before code can read it by name.
         */
        public static final int Set13_0;
        public static final int Set26_9;
        public static final int Set47_0;
        public static final int Set73_2;
        public static final int Set80_2;
        public static final int Set94_6;
        public static final int Set111_4;
        public static final int Set123_3;
        public static final int Set125_36;
        public static final int Set13_1;
        public static final int Set22_0;
        public static final int Set26_10;
        public static final int Set31_0;
        public static final int Set73_3;
        public static final int Set94_7;
        public static final int Set111_5;
        public static final int Set123_4;
        public static final int Set125_37;
        public static final int Set13_2;
        public static final int Set22_1;
        public static final int Set26_11;
        public static final int Set31_1;
        public static final int Set48_0;
        public static final int Set66_0;
        public static final int Set73_4;
        public static final int Set81_0;
        public static final int Set94_8;
        public static final int Set111_6;
        public static final int Set123_5;
        public static final int Set125_38;
        public static final int Set26_12;
        public static final int Set31_2;
        public static final int Set48_1;
        public static final int Set66_1;
        public static final int Set81_1;
        public static final int Set94_9;
        public static final int Set106_0;
        public static final int Set111_7;
        public static final int Set123_6;
        public static final int Set125_39;
        public static final int Set23_0;
        public static final int Set26_13;
        public static final int Set31_3;
        public static final int Set73_6;
        public static final int Set81_2;
        public static final int Set94_10;
        public static final int Set111_8;
        public static final int Set123_7;
        public static final int Set125_40;
        public static final int Set23_1;
        public static final int Set26_14;
        public static final int Set31_4;
        public static final int Set73_7;
        public static final int Set94_11;
        public static final int Set107_0;
        public static final int Set111_9;
        public static final int Set123_8;
        public static final int Set125_41;
        public static final int Set23_2;
        public static final int Set26_15;
        public static final int Set31_5;
        public static final int Set73_8;
        public static final int Set82_0;
        public static final int Set94_12;
        public static final int Set111_10;
        public static final int Set123_9;
        public static final int Set125_42;
        public static final int Set23_3;
        public static final int Set26_16;
        public static final int Set31_6;
        public static final int Set73_9;
        public static final int Set82_1;
        public static final int Set94_13;
        public static final int Set111_11;
        public static final int Set123_10;
        public static final int Set125_43;
        public static final int Set23_4;
        public static final int Set26_17;
        public static final int Set31_7;
        public static final int Set68_0;
        public static final int Set111_12;
        public static final int Set125_44;
        public static final int Set23_5;
        public static final int Set26_18;
        public static final int Set31_8;
        public static final int Set68_1;
        public static final int Set74_0;
        public static final int Set83_0;
        public static final int Set95_0;
        public static final int Set111_13;
        public static final int Set123_12;
        public static final int Set125_45;
        public static final int Set23_6;
        public static final int Set26_19;
        public static final int Set31_9;
        public static final int Set68_2;
        public static final int Set74_1;
        public static final int Set83_1;
        public static final int Set95_1;
        public static final int Set111_14;
        public static final int Set125_46;
        public static final int Set23_7;
        public static final int Set26_20;
        public static final int Set31_10;
        public static final int Set68_3;
        public static final int Set74_2;
        public static final int Set83_2;
        public static final int Set95_2;
        public static final int Set111_15;
        public static final int Set123_14;
        public static final int Set125_47;
        public static final int Set23_8;
        public static final int Set26_21;
        public static final int Set31_11;
        public static final int Set74_3;
        public static final int Set83_3;
        public static final int Set95_3;
        public static final int Set111_16;
        public static final int Set125_48;
        public static final int Set23_9;
        public static final int Set26_22;
        public static final int Set31_12;
        public static final int Set74_4;
        public static final int Set83_4;
        public static final int Set95_4;
        public static final int Set111_17;
        public static final int Set125_49;
        public static final int Set23_10;
        public static final int Set26_23;
        public static final int Set31_13;
        public static final int Set74_5;
        public static final int Set111_18;
        public static final int Set124_0;
        public static final int Set125_50;
        public static final int Set23_11;
        public static final int Set26_24;
        public static final int Set31_14;
        public static final int Set74_6;
        public static final int Set96_0;
        public static final int Set111_19;
        public static final int Set120_0;
        public static final int Set125_51;
        public static final int Set128_0;
        public static final int Set23_12;
        public static final int Set26_25;
        public static final int Set31_15;
        public static final int Set74_7;
        public static final int Set96_1;
        public static final int Set111_20;
        /**
         * Set125_0 and Set125_52 sit next to each other here, but both index the same Set125
         * array. Declaration order says nothing about array order; only the assigned value picks
         * the slot.
         */
        public static final int Set125_0;
        public static final int Set125_52;
        public static final int Set128_1;
        public static final int Set19_0;
        public static final int Set23_13;
        public static final int Set26_26;
        public static final int Set31_16;

        static {
            // Assignment order in this block does not matter for the index constants. Each
            // constant is a plain literal and none reads another field.
            Set21_6 = 6;
            Set26_3 = 3;
            // Equal values across different sets do not make the constants interchangeable.
            // Set29_0 and Set72_0 are both 0, but one indexes Set29 and the other Set72.
            Set29_0 = 0;
            Set46_12 = 12;
            Set72_0 = 0;
            Set94_0 = 0;
            // Indexes past the end of the array throw ArrayIndexOutOfBoundsException when used.
            // Set96_34 is the largest valid index for the 35-element Set96.
            Set96_31 = 31;
            Set110_10 = 10;
            Set122_24 = 24;
            Set125_30 = 30;
            Set21_7 = 7;
            Set26_4 = 4;
            Set29_1 = 1;
            Set72_1 = 1;
            Set79_0 = 0;
            Set94_1 = 1;
            Set96_32 = 32;
            Set122_25 = 25;
            Set125_31 = 31;
            Set21_8 = 8;
            Set26_5 = 5;
            Set72_2 = 2;
            Set79_1 = 1;
            Set94_2 = 2;
            Set96_33 = 33;
            Set111_0 = 0;
            Set125_32 = 32;
            Set21_9 = 9;
            Set26_6 = 6;
            Set30_0 = 0;
            Set46_15 = 15;
            Set94_3 = 3;
            Set96_34 = 34;
            Set123_0 = 0;
            Set125_33 = 33;
            Set21_10 = 10;
            Set26_7 = 7;
            Set30_1 = 1;
            Set46_16 = 16;
            Set80_0 = 0;
            Set94_4 = 4;
            Set111_2 = 2;
            Set123_1 = 1;
            Set125_34 = 34;
            Set21_11 = 11;
            Set26_8 = 8;
            Set30_2 = 2;
            Set73_1 = 1;
            Set80_1 = 1;
            Set94_5 = 5;
            Set111_3 = 3;
            Set123_2 = 2;
            Set125_35 = 35;
            // Set13_0 reads Set13[0], which is 2130969423.
            Set13_0 = 0;
            Set26_9 = 9;
            Set47_0 = 0;
            Set73_2 = 2;
            Set80_2 = 2;
            Set94_6 = 6;
            Set111_4 = 4;
            Set123_3 = 3;
            Set125_36 = 36;
            Set13_1 = 1;
            Set22_0 = 0;
            Set26_10 = 10;
            Set31_0 = 0;
            Set73_3 = 3;
            Set94_7 = 7;
            Set111_5 = 5;
            Set123_4 = 4;
            Set125_37 = 37;
            Set13_2 = 2;
            Set22_1 = 1;
            Set26_11 = 11;
            Set31_1 = 1;
            Set48_0 = 0;
            Set66_0 = 0;
            Set73_4 = 4;
            Set81_0 = 0;
            Set94_8 = 8;
            Set111_6 = 6;
            Set123_5 = 5;
            Set125_38 = 38;
            Set26_12 = 12;
            Set31_2 = 2;
            Set48_1 = 1;
            Set66_1 = 1;
            Set81_1 = 1;
            Set94_9 = 9;
            Set106_0 = 0;
            Set111_7 = 7;
            Set123_6 = 6;
            Set125_39 = 39;
            Set23_0 = 0;
            Set26_13 = 13;
            Set31_3 = 3;
            Set73_6 = 6;
            Set81_2 = 2;
            Set94_10 = 10;
            Set111_8 = 8;
            Set123_7 = 7;
            Set125_40 = 40;
            Set23_1 = 1;
            Set26_14 = 14;
            Set31_4 = 4;
            Set73_7 = 7;
            Set94_11 = 11;
            Set107_0 = 0;
            Set111_9 = 9;
            Set123_8 = 8;
            Set125_41 = 41;
            Set23_2 = 2;
            Set26_15 = 15;
            Set31_5 = 5;
            Set73_8 = 8;
            Set82_0 = 0;
            Set94_12 = 12;
            Set111_10 = 10;
            Set123_9 = 9;
            Set125_42 = 42;
            Set23_3 = 3;
            Set26_16 = 16;
            Set31_6 = 6;
            Set73_9 = 9;
            Set82_1 = 1;
            Set94_13 = 13;
            Set111_11 = 11;
            Set123_10 = 10;
            Set125_43 = 43;
            Set23_4 = 4;
            Set26_17 = 17;
            Set31_7 = 7;
            Set68_0 = 0;
            Set111_12 = 12;
            Set125_44 = 44;
            Set23_5 = 5;
            Set26_18 = 18;
            Set31_8 = 8;
            Set68_1 = 1;
            Set74_0 = 0;
            Set83_0 = 0;
            Set95_0 = 0;
            Set111_13 = 13;
            Set123_12 = 12;
            Set125_45 = 45;
            Set23_6 = 6;
            Set26_19 = 19;
            Set31_9 = 9;
            Set68_2 = 2;
            Set74_1 = 1;
            Set83_1 = 1;
            Set95_1 = 1;
            Set111_14 = 14;
            Set125_46 = 46;
            Set23_7 = 7;
            Set26_20 = 20;
            Set31_10 = 10;
            Set68_3 = 3;
            Set74_2 = 2;
            Set83_2 = 2;
            Set95_2 = 2;
            Set111_15 = 15;
            Set123_14 = 14;
            Set125_47 = 47;
            Set23_8 = 8;
            Set26_21 = 21;
            Set31_11 = 11;
            Set74_3 = 3;
            Set83_3 = 3;
            Set95_3 = 3;
            Set111_16 = 16;
            Set125_48 = 48;
            Set23_9 = 9;
            Set26_22 = 22;
            Set31_12 = 12;
            Set74_4 = 4;
            Set83_4 = 4;
            Set95_4 = 4;
            Set111_17 = 17;
            Set125_49 = 49;
            Set23_10 = 10;
            Set26_23 = 23;
            Set31_13 = 13;
            Set74_5 = 5;
            Set111_18 = 18;
            Set124_0 = 0;
            Set125_50 = 50;
            Set23_11 = 11;
            Set26_24 = 24;
            Set31_14 = 14;
            Set74_6 = 6;
            Set96_0 = 0;
            Set111_19 = 19;
            Set120_0 = 0;
            Set125_51 = 51;
            Set128_0 = 0;
            Set23_12 = 12;
            Set26_25 = 25;
            Set31_15 = 15;
            Set74_7 = 7;
            Set96_1 = 1;
            Set111_20 = 20;
            Set125_0 = 0;
            Set125_52 = 52;
            Set128_1 = 1;
            Set19_0 = 0;
            Set23_13 = 13;
            Set26_26 = 26;
            Set31_16 = 16;
            Set74_8 = 8;
            Set96_2 = 2;
            Set111_21 = 21;
            Set121_0 = 0;
            Set125_1 = 1;
            Set125_53 = 53;
            Set128_2 = 2;
            Set19_1 = 1;
            Set23_14 = 14;
            Set26_27 = 27;
            Set31_17 = 17;
            Set74_9 = 9;
            Set96_3 = 3;
            // Set121_1 is 1, so it reads Set121[1], which is 16842994.
            Set121_1 = 1;
            Set125_2 = 2;
            Set125_54 = 54;
            Set128_3 = 3;
            Set19_2 = 2;
            Set23_15 = 15;
            Set26_28 = 28;
            Set31_18 = 18;
            Set96_4 = 4;
            Set121_2 = 2;
            Set125_3 = 3;
            Set125_55 = 55;
            Set128_4 = 4;
            Set19_3 = 3;
            Set23_16 = 16;
            Set26_29 = 29;
            Set31_19 = 19;
            Set70_0 = 0;
            Set75_0 = 0;
            Set96_5 = 5;
            Set125_4 = 4;
            Set125_56 = 56;
            Set128_5 = 5;
            Set19_4 = 4;
            Set23_17 = 17;
            Set26_30 = 30;
            Set31_20 = 20;
            Set70_1 = 1;
            Set75_1 = 1;
            Set96_6 = 6;
            Set122_0 = 0;
            Set125_5 = 5;
            Set128_6 = 6;
            Set19_5 = 5;
            Set23_18 = 18;
            Set26_31 = 31;
            Set31_21 = 21;
            Set57_3 = 3;
            Set70_2 = 2;
            Set75_2 = 2;
            Set96_7 = 7;
            Set122_1 = 1;
            Set125_6 = 6;
            Set128_7 = 7;
            Set19_6 = 6;
            Set23_19 = 19;
            Set26_32 = 32;
            Set31_22 = 22;
            Set57_4 = 4;
            Set75_3 = 3;
            Set96_8 = 8;
            Set113_0 = 0;
            Set122_2 = 2;
            Set125_7 = 7;
            Set125_59 = 59;
            Set19_7 = 7;
            Set23_20 = 20;
            Set26_33 = 33;
            Set44_0 = 0;
            Set57_5 = 5;
            Set71_0 = 0;
            Set75_4 = 4;
            Set96_9 = 9;
            Set113_1 = 1;
            Set122_3 = 3;
            Set125_8 = 8;
            Set125_60 = 60;
            Set19_8 = 8;
            Set26_34 = 34;
            Set32_0 = 0;
            Set71_1 = 1;
            Set75_5 = 5;
            Set96_10 = 10;
            Set109_0 = 0;
            Set113_2 = 2;
            Set122_4 = 4;
            Set125_9 = 9;
            Set125_61 = 61;
            Set19_9 = 9;
            Set26_35 = 35;
            Set32_1 = 1;
            Set44_2 = 2;
            Set71_2 = 2;
            Set75_6 = 6;
            Set96_11 = 11;
            Set109_1 = 1;
            Set113_3 = 3;
            Set122_5 = 5;
            Set125_10 = 10;
            Set125_62 = 62;
            Set19_10 = 10;
            Set26_36 = 36;
            Set44_3 = 3;
            Set71_3 = 3;
            Set75_7 = 7;
            Set96_12 = 12;
            Set109_2 = 2;
            Set113_4 = 4;
            Set122_6 = 6;
            Set125_11 = 11;
            Set125_63 = 63;
            Set19_11 = 11;
            Set26_37 = 37;
            Set44_4 = 4;
            Set71_4 = 4;
            Set96_13 = 13;
            Set109_3 = 3;
            Set113_5 = 5;
            Set125_12 = 12;
            Set125_64 = 64;
            Set44_5 = 5;
            Set51_0 = 0;
            Set71_5 = 5;
            Set96_14 = 14;
            Set109_4 = 4;
            Set113_6 = 6;
            Set122_7 = 7;
            Set125_13 = 13;
            Set125_65 = 65;
            Set26_39 = 39;
            Set51_1 = 1;
            Set71_6 = 6;
            Set96_15 = 15;
            Set109_5 = 5;
            Set113_7 = 7;
            Set122_8 = 8;
            Set125_14 = 14;
            Set125_66 = 66;
            Set20_1 = 1;
            Set26_40 = 40;
            Set45_0 = 0;
            Set51_2 = 2;
            Set71_7 = 7;
            Set75_11 = 11;
            Set96_16 = 16;
            Set109_6 = 6;
            Set122_9 = 9;
            Set125_15 = 15;
            Set20_2 = 2;
            Set25_3 = 3;
            Set26_41 = 41;
            Set45_1 = 1;
            Set71_8 = 8;
            Set75_12 = 12;
            Set96_17 = 17;
            Set109_7 = 7;
            Set122_10 = 10;
            Set125_16 = 16;
            Set126_0 = 0;
            Set20_3 = 3;
            Set71_9 = 9;
            Set96_18 = 18;
            Set109_8 = 8;
            Set122_11 = 11;
            Set125_17 = 17;
            Set126_1 = 1;
            Set20_4 = 4;
            Set27_0 = 0;
            Set46_0 = 0;
            Set71_10 = 10;
            Set76_0 = 0;
            Set96_19 = 19;
            Set102_0 = 0;
            Set109_9 = 9;
            Set122_12 = 12;
            Set125_18 = 18;
            Set126_2 = 2;
            Set20_5 = 5;
            Set27_1 = 1;
            Set46_1 = 1;
            Set71_11 = 11;
            Set76_1 = 1;
            Set96_20 = 20;
            Set122_13 = 13;
            Set125_19 = 19;
            Set20_6 = 6;
            Set27_2 = 2;
            Set46_2 = 2;
            Set71_12 = 12;
            Set76_2 = 2;
            Set96_21 = 21;
            Set103_0 = 0;
            Set110_0 = 0;
            Set122_14 = 14;
            Set125_20 = 20;
            Set20_7 = 7;
            Set27_3 = 3;
            Set46_3 = 3;
            Set71_13 = 13;
            Set96_22 = 22;
            Set103_1 = 1;
            Set110_1 = 1;
            Set122_15 = 15;
            Set125_21 = 21;
            Set11_0 = 0;
            Set20_8 = 8;
            Set27_4 = 4;
            Set46_4 = 4;
            Set71_14 = 14;
            Set77_0 = 0;
            Set96_23 = 23;
            Set110_2 = 2;
            Set122_16 = 16;
            Set125_22 = 22;
            Set11_1 = 1;
            Set27_5 = 5;
            Set46_5 = 5;
            Set71_15 = 15;
            Set77_1 = 1;
            Set96_24 = 24;
            Set110_3 = 3;
            Set122_17 = 17;
            Set125_23 = 23;
            Set11_2 = 2;
            Set21_0 = 0;
            Set27_6 = 6;
            Set46_6 = 6;
            Set71_16 = 16;
            Set77_2 = 2;
            Set93_0 = 0;
            Set96_25 = 25;
            Set110_4 = 4;
            Set122_18 = 18;
            Set125_24 = 24;
            Set11_3 = 3;
            Set21_1 = 1;
            Set46_7 = 7;
            Set77_3 = 3;
            Set93_1 = 1;
            Set96_26 = 26;
            Set110_5 = 5;
            Set122_19 = 19;
            Set125_25 = 25;
            Set11_4 = 4;
            Set21_2 = 2;
            Set28_0 = 0;
            Set46_8 = 8;
            Set77_4 = 4;
            Set93_2 = 2;
            Set96_27 = 27;
            Set110_6 = 6;
            Set122_20 = 20;
            Set125_26 = 26;
            Set11_5 = 5;
            Set21_3 = 3;
            Set26_0 = 0;
            Set28_1 = 1;
            Set46_9 = 9;
            Set71_19 = 19;
            Set93_3 = 3;
            Set122_21 = 21;
            Set125_27 = 27;
            Set11_6 = 6;
            Set21_4 = 4;
            Set26_1 = 1;
            Set28_2 = 2;
            Set46_10 = 10;
            Set71_20 = 20;
            Set78_0 = 0;
            Set93_4 = 4;
            Set122_22 = 22;
            Set125_28 = 28;
            Set11_7 = 7;
            Set21_5 = 5;
            Set46_11 = 11;
            Set78_1 = 1;
            Set96_30 = 30;
            Set110_9 = 9;
            Set122_23 = 23;
            Set125_29 = 29;
            // The SetN arrays are built after the index constants in the same static block. Code
            // that reads one through SetN[SetN_i] relies on the class initializer having finished
            // both parts.
            Set1 = new int[]{2130968686, 2130968693, 2130968694, 2130968912, 2130968913, 2130968914, 2130968915,
                    2130968916, 2130968917, 2130968966, 2130968999, 2130969000, 2130969056, 2130969190, 2130969197,
                    2130969238, 2130969239, 2130969243, 2130969264, 2130969300, 2130969453, 2130969590, 2130969660,
                    2130969679, 2130969680, 2130969997, 2130970001, 2130970141, 2130970156};
            // A set may hold a single id. Set2 has one entry, so position 0 is its only valid
            // index.
            Set2 = new int[]{16842931};
            Set3 = new int[]{16843071};
            // Set4 is empty, so any index into it throws ArrayIndexOutOfBoundsException. Code has
            // to check the length before reading from it.
            Set4 = new int[0];
            Set5 = new int[]{2130968686, 2130968693, 2130968846, 2130969190, 2130970001, 2130970156};
            Set6 = new int[]{2130969089, 2130969274};
            Set7 = new int[]{16842994, 2130968756, 2130968757, 2130969441, 2130969442, 2130969579, 2130969825, 2130969837};
            Set8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            Set9 = new int[]{16842960, 16843161};
            // The same id can appear in more than one set. 16843161 is in Set9, Set10 and Set117,
            // and each set gives it its own position. The id sits at Set9[1] but at Set10[0].
            Set10 = new int[]{16843161, 16843849, 16843850, 16843851};
            Set11 = new int[]{16842964, 16843919, 16844096, 2130969056, 2130969090, 2130969430, 2130969431, 2130969944};
            Set12 = new int[]{2130969938, 2130969939, 2130969941, 2130969942};
            Set13 = new int[]{2130969423, 2130969424, 2130969425};
            Set14 = new int[]{16843033, 2130969869, 2130970138, 2130970140};
            Set15 = new int[]{16843074, 2130970134, 2130970135, 2130970136};
            // Lower-valued ids come before the larger ones in each mixed array, following the
            // ascending order. In Set16, 16842804 is at position 0 and 16843667 is last, at
            // position 6.
            Set16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            Set17 = new int[]{16842804, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130969035, 2130969036,
                    2130969037, 2130969038, 2130969040, 2130969041, 2130969042, 2130969043, 2130969060, 2130969126,
                    2130969159, 2130969169, 2130969340, 2130969433, 2130970055, 2130970110};
            // Set18 is the longest array here. Its positions run past 100, so any index constant
            // for it must stay below the array length.
            Set18 = new int[]{16842839, 16842926, 2130968604, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
                    2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968620,
                    2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628,
                    2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968636,
                    2130968637, 2130968638, 2130968643, 2130968646, 2130968647, 2130968648, 2130968649, 2130968677,
                    2130968725, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968759, 2130968760,
                    2130968790, 2130968800, 2130968860, 2130968861, 2130968862, 2130968864, 2130968865, 2130968866,
                    2130968867, 2130968884, 2130968886, 2130968897, 2130968932, 2130968990, 2130968995, 2130968996,
                    2130969005, 2130969012, 2130969047, 2130969048, 2130969052, 2130969053, 2130969055, 2130969238,
                    2130969258, 2130969437, 2130969438, 2130969439, 2130969440, 2130969443, 2130969444, 2130969445,
                    2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969621, 2130969622,
                    2130969623, 2130969659, 2130969661, 2130969706, 2130969708, 2130969709, 2130969710, 2130969779,
                    2130969784, 2130969791, 2130969792, 2130969854, 2130969855, 2130970016, 2130970078, 2130970080,
                    2130970081, 2130970082, 2130970084, 2130970085, 2130970086, 2130970087, 2130970098, 2130970099,
                    2130970195, 2130970196, 2130970198, 2130970199, 2130970250, 2130970272, 2130970273, 2130970274,
                    2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281};
            Set19 = new int[]{2130968687, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130969240,
                    2130969241, 2130969507, 2130969598, 2130970248, 2130970249};
            Set20 = new int[]{16843065, 2130969195, 2130969265, 2130969528, 2130969812, 2130969814, 2130970207, 2130970210,
                    2130970212};
            // Set21_6 is 6, so it reads Set21[6], which is 2130969198. Set21_11 is the last valid
            // position of this 12-element array.
            Set21 = new int[]{2130968695, 2130969056, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
                    2130969198, 2130969589, 2130969613, 2130969615, 2130969616};
            Set22 = new int[]{16843072, 2130969294};
            Set23 = new int[]{16843039, 16843040, 16843840, 2130968695, 2130968709, 2130968710, 2130968711, 2130968712,
                    2130968713, 2130968715, 2130968716, 2130968717, 2130969177, 2130969462, 2130969463, 2130969464,
                    2130969613, 2130969615, 2130969616, 2130969619, 2130969804, 2130969807};
            Set24 = new int[]{2130968656};
            Set25 = new int[]{16843071, 16843072, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769,
                    2130968918, 2130968919, 2130968921, 2130968922, 2130968924};
            // Set26 has 42 entries, and constants exist for positions 0 through 41 except a few,
            // such as 38. The shown block assigns Set26_0 up to Set26_41, skipping 38.
            Set26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968793, 2130968794,
                    2130968798, 2130968799, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807,
                    2130968808, 2130968809, 2130968810, 2130968811, 2130968816, 2130968817, 2130968818, 2130968820,
                    2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130969076,
                    2130969196, 2130969244, 2130969249, 2130969724, 2130969804, 2130969807, 2130969819, 2130970100,
                    2130970115};
            Set27 = new int[]{2130968792, 2130968812, 2130968813, 2130968814, 2130969794, 2130969838, 2130969840};
            Set28 = new int[]{2130969266, 2130969268, 2130969269};
            // Set29 has two entries, matching the two constants Set29_0 and Set29_1.
            Set29 = new int[]{2130968835, 2130968838};
            Set30 = new int[]{2130968836, 2130969495, 2130969795};
            Set31 = new int[]{2130968851, 2130968852, 2130968853, 2130968925, 2130969092, 2130969093, 2130969094,
                    2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969106, 2130969171, 2130969512,
                    2130969755, 2130969757, 2130969945, 2130970141, 2130970143, 2130970145, 2130970152, 2130970194};
            Set32 = new int[]{2130969350, 2130969351};
            Set33 = new int[]{16843173, 16843551, 16844359, 2130968657, 2130969325};
            Set34 = new int[]{16843015, 2130968754, 2130968761, 2130968762};
            Set35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968665,
                    2130968666, 2130968704, 2130968705, 2130968706, 2130968785, 2130968905, 2130968906, 2130969034,
                    2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
                    2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154, 2130969155,
                    2130969156, 2130969157, 2130969180, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                    2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
                    2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
                    2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
                    2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
                    2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396,
                    2130969397, 2130969399, 2130969400, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
                    2130969409, 2130969410, 2130969416, 2130969429, 2130969564, 2130969565, 2130969639, 2130969650,
                    2130969656, 2130969700, 2130969701, 2130969702, 2130970215, 2130970218, 2130970221, 2130970255};
            Set36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968704, 2130968705, 2130968706,
                    2130968785, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968902, 2130968905,
                    2130968906, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145,
                    2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969153, 2130969154,
                    2130969155, 2130969156, 2130969157, 2130969180, 2130969343, 2130969352, 2130969353, 2130969354,
                    2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                    2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370,
                    2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
                    2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
                    2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394,
                    2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969404, 2130969405, 2130969406,
                    2130969407, 2130969408, 2130969409, 2130969410, 2130969416, 2130969421, 2130969429};
            Set37 = new int[]{2130968908, 2130969655};
            Set38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968665, 2130968666, 2130968704, 2130968705, 2130968706, 2130968785, 2130968901, 2130968905,
                    2130968906, 2130968981, 2130969034, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
                    2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
                    2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969180, 2130969352, 2130969353,
                    2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                    2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                    2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378,
                    2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386,
                    2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969394, 2130969395,
                    2130969396, 2130969397, 2130969399, 2130969400, 2130969404, 2130969405, 2130969406, 2130969407,
                    2130969408, 2130969409, 2130969410, 2130969416, 2130969429, 2130969564, 2130969565, 2130969639,
                    2130969650, 2130969656, 2130969702, 2130970218, 2130970221};
            Set39 = new int[]{2130969323, 2130969943};
            Set40 = new int[]{16842931, 2130969347, 2130969348, 2130969349, 2130969398, 2130969411, 2130969415};
            Set41 = new int[]{2130968675, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965,
                    2130968967, 2130968968, 2130968969, 2130969524};
            Set42 = new int[]{2130968673, 2130968674, 2130968703, 2130968859, 2130969039, 2130969176, 2130969852,
                    2130970122};
            // Set43 and Set47 each hold one id. Any constant for them can only be 0.
            Set43 = new int[]{2130969056};
            Set44 = new int[]{2130968850, 2130969056, 2130969100, 2130969196, 2130969819, 2130969827};
            Set45 = new int[]{2130968707, 2130968708};
            Set46 = new int[]{16842766, 2130968695, 2130968696, 2130968722, 2130969056, 2130969076, 2130969112, 2130969113,
                    2130969196, 2130969242, 2130969509, 2130969677, 2130969724, 2130969804, 2130969807, 2130969819,
                    2130970244};
            Set47 = new int[]{2130968707};
            Set48 = new int[]{2130969311, 2130969435, 2130969516, 2130969850, 2130969851, 2130970282};
            Set49 = new int[]{2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
                    2130969167};
            Set50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969158, 2130969168, 2130969169,
                    2130969170, 2130970227};
            Set51 = new int[]{16843017, 16843264, 2130969172};
            Set52 = new int[]{16842755, 16842960, 16842961};
            // Set53 equals Set52 without its middle id. The same id can therefore sit at different
            // positions: 16842961 is Set52[2] but Set53[1].
            Set53 = new int[]{16842755, 16842961};
            Set54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            Set55 = new int[]{16843173, 16844052};
            Set56 = new int[]{2130968659, 2130968718, 2130968742, 2130968931, 2130968952, 2130969259, 2130969260,
                    2130969261, 2130969262, 2130969611, 2130969726, 2130969728, 2130969748, 2130970258};
            Set57 = new int[]{2130969462, 2130969463, 2130969464, 2130969613, 2130969615, 2130969616, 2130969619};
            Set58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968959, 2130969174, 2130969564, 2130969566, 2130970215,
                    2130970218, 2130970221};
            Set59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130968959, 2130969174, 2130969564, 2130969566, 2130970218, 2130970221, 2130970260,
                    2130970261, 2130970262, 2130970263, 2130970264};
            Set60 = new int[]{2130968959, 2130969034, 2130969174, 2130969321, 2130969566, 2130969639, 2130969642,
                    2130969643, 2130969644, 2130969645, 2130969841, 2130970218};
            Set61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130968959, 2130969174, 2130969564, 2130969566, 2130970218, 2130970221, 2130970259,
                    2130970260, 2130970261, 2130970262, 2130970263};
            Set62 = new int[]{2130969174, 2130969566, 2130969567, 2130969568, 2130969600, 2130969602, 2130969603,
                    2130970224, 2130970225, 2130970226, 2130970252, 2130970253, 2130970254};
            Set63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                    2130968704, 2130968705, 2130968706, 2130968785, 2130968905, 2130968906, 2130969180, 2130969352,
                    2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                    2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368,
                    2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
                    2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384,
                    2130969385, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
                    2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 2130969400, 2130969404, 2130969405,
                    2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969416, 2130969429, 2130969508,
                    2130969515, 2130969527, 2130969532};
            Set64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969000, 2130969010, 2130969519,
                    2130969818};
            Set65 = new int[]{16842931, 16842996, 16842997, 16843137};
            Set66 = new int[]{2130969263, 2130969267};
            Set67 = new int[]{16843436, 16843437};
            Set68 = new int[]{2130968688, 2130968689, 2130968690, 2130968691};
            Set69 = new int[]{2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472};
            Set70 = new int[]{16843296, 2130969835, 2130969836};
            Set71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968695, 2130968696,
                    2130968939, 2130969056, 2130969243, 2130969245, 2130969246, 2130969247, 2130969250, 2130969251,
                    2130969724, 2130969804, 2130969807, 2130969947, 2130969948};
            Set72 = new int[]{2130968791, 2130969794, 2130969840};
            Set73 = new int[]{16843277, 2130968970, 2130968971, 2130968972, 2130968973, 2130969597, 2130969707, 2130970284,
                    2130970285, 2130970286};
            Set74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969292, 2130969304, 2130969305, 2130969312,
                    2130969313, 2130969317};
            Set75 = new int[]{16843237, 2130968766, 2130968793, 2130968795, 2130968796, 2130968797, 2130968798, 2130969724,
                    2130969804, 2130969807, 2130969940, 2130969947, 2130969948};
            Set76 = new int[]{2130968761, 2130968781, 2130970245};
            Set77 = new int[]{2130969001, 2130969006, 2130969007, 2130969011, 2130969341};
            Set78 = new int[]{2130968761, 2130970245};
            // Set79 has two entries, and Set79_0 and Set79_1 read 2130969804 and 2130969807 in
            // that order.
            Set79 = new int[]{2130969804, 2130969807};
            Set80 = new int[]{16843958, 16844159, 2130969433};
            Set81 = new int[]{16842804, 16844159, 2130969433};
            Set82 = new int[]{2130968837, 2130969322};
            Set83 = new int[]{2130969454, 2130969456, 2130969589, 2130969998, 2130970142};
            Set84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            Set85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968619, 2130968639, 2130968641, 2130968658, 2130968911,
                    2130969250, 2130969251, 2130969599, 2130969813, 2130970201};
            Set86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969676, 2130969991};
            Set87 = new int[]{2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540};
            Set88 = new int[]{2130968665, 2130968666, 2130969034, 2130969563, 2130969565, 2130969639, 2130969700,
                    2130969701, 2130969702, 2130970218};
            Set89 = new int[]{2130969601, 2130969604};
            Set90 = new int[]{2130968671, 2130968958, 2130969343, 2130969541, 2130969564, 2130969820};
            Set91 = new int[]{2130968974, 2130969344};
            Set92 = new int[]{2130970052, 2130970053, 2130970054};
            Set93 = new int[]{16843093, 16843097, 16843173, 2130969461, 2130969804};
            Set94 = new int[]{2130968695, 2130969056, 2130969290, 2130969291, 2130969296, 2130969297, 2130969301,
                    2130969302, 2130969303, 2130969315, 2130969316, 2130969317, 2130969339, 2130969520};
            Set95 = new int[]{2130969188, 2130969299, 2130969521, 2130969613, 2130969619};
            Set96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968727, 2130969006, 2130969007, 2130969045,
                    2130969056, 2130969188, 2130969291, 2130969293, 2130969295, 2130969296, 2130969297, 2130969298,
                    2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                    2130969314, 2130969317, 2130969318, 2130969520, 2130969804, 2130969807, 2130969992, 2130969993,
                    2130969994, 2130969995, 2130970202};
            Set97 = new int[]{2130968833, 2130970050};
            Set98 = new int[]{2130968676, 2130969031, 2130969032, 2130969033, 2130969432, 2130969504, 2130969514,
                    2130969569, 2130969595, 2130969606, 2130969725, 2130969864, 2130969865, 2130969866, 2130969867,
                    2130969868, 2130970203, 2130970204, 2130970205};
            Set99 = new int[]{16843126, 16843465, 2130969610};
            Set100 = new int[]{2130969937};
            Set101 = new int[]{16842972, 16843551, 2130969386, 2130969564, 2130970255};
            Set102 = new int[]{2130969495};
            Set103 = new int[]{2130969530, 2130970247};
            Set104 = new int[]{2130969612, 2130969618};
            Set105 = new int[]{16842948, 16842987, 16842993, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
                    2130969345, 2130969723, 2130969849, 2130969928};
            Set106 = new int[]{2130969276};
            Set107 = new int[]{2130968714};
            Set108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968839, 2130968900, 2130968975, 2130969178,
                    2130969252, 2130969342, 2130969703, 2130969704, 2130969777, 2130969778, 2130969996, 2130970006,
                    2130970256};
            Set109 = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941,
                    2130968942, 2130968943, 2130968944};
            Set110 = new int[]{2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
                    2130969804, 2130969807, 2130969947, 2130969948};
            Set111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969181, 2130969182, 2130969327,
                    2130969329, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970131, 2130970132,
                    2130970133, 2130970137, 2130970207, 2130970208, 2130970209, 2130970211};
            Set112 = new int[]{2130969844, 2130969845, 2130969846};
            Set113 = new int[]{16843039, 2130968640, 2130968668, 2130968692, 2130968695, 2130968696, 2130969056, 2130969505};
            Set114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969660};
            Set115 = new int[]{16842960, 2130968907};
            // Set116 repeats the ids of Set8 in the same order. Index constants for either set
            // give the same id at the same position, but they are still separate arrays.
            Set116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            Set117 = new int[]{16843161};
            Set118 = new int[]{2130968976};
            Set119 = new int[]{16843044, 16843045, 16843074, 2130969824, 2130969863, 2130970012, 2130970013, 2130970017,
                    2130970128, 2130970129, 2130970130, 2130970206, 2130970213, 2130970214};
            Set120 = new int[]{2130970245};
            Set121 = new int[]{16842754, 16842994, 16843087};
            Set122 = new int[]{2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026,
                    2130970027, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034,
                    2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970043,
                    2130970045, 2130970046, 2130970047};
            Set123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130969159, 2130969169, 2130970055, 2130970110};
            Set124 = new int[]{2130970105};
            // Set125 has 67 entries, so its positions run from 0 to 66. Set125_66, assigned as 66,
            // is the last valid index.
            Set125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968731, 2130968732,
                    2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740,
                    2130968741, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969068,
                    2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969079, 2130969080, 2130969081,
                    2130969082, 2130969083, 2130969084, 2130969085, 2130969091, 2130969191, 2130969192, 2130969193,
                    2130969194, 2130969199, 2130969200, 2130969201, 2130969202, 2130969634, 2130969635, 2130969636,
                    2130969637, 2130969638, 2130969652, 2130969653, 2130969654, 2130969673, 2130969674, 2130969675,
                    2130969804, 2130969807, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130970003,
                    2130970004, 2130970005};
            Set126 = new int[]{16842804, 2130969074, 2130969075};
            Set127 = new int[]{16842927, 16843072, 2130968755, 2130968848, 2130968849, 2130968912, 2130968913, 2130968914,
                    2130968915, 2130968916, 2130968917, 2130969453, 2130969455, 2130969506, 2130969520, 2130969587,
                    2130969588, 2130969660, 2130969997, 2130969999, 2130970000, 2130970141, 2130970146, 2130970147,
                    2130970148, 2130970149, 2130970150, 2130970151, 2130970154, 2130970155};
            Set128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968695};
            Set129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130970215};
            Set130 = new int[]{16842960, 16843073, 16843160, 2130968684, 2130968903, 2130968904, 2130969050, 2130969278,
                    2130969344, 2130969466, 2130969561, 2130969639, 2130969929, 2130969931, 2130970217, 2130970219};
            Set131 = new int[]{2130968907, 2130969716, 2130969717, 2130969718, 2130969719};
            Set132 = new int[]{16842752, 16842970, 2130969614, 2130969617, 2130970120};
            Set133 = new int[]{16842964, 2130968695, 2130968696};
            // Set134 holds one id, so position 0 is its only valid index.
            Set134 = new int[]{16842948};
            Set135 = new int[]{16842960, 16842994, 16842995};
        }
 }


  /**
   * Each ATTR_INDEX value is a small non-negative int: the literals run from 0 to 121. Values
   * repeat freely, for example 1, 2 and 0 each appear many times. Code that maps a value back to a
   * field name, or keys a map by value, gets collisions.
   */
  public static final class Styleable {
    /**
     * A field initialised with a literal is a compile-time constant, so javac copies the number
     * into every class that reads it. After changing one of these literals, recompile every user;
     * otherwise stale copies keep the old value with no error.
     */
    public static final int ATTR_INDEX_1 = 1;
    /**
     * A blank final like this one is not a compile-time constant. It cannot be a switch case
     * label, and readers fetch it at run time instead of inlining it. It must be assigned exactly
     * once during class initialisation, or the class does not compile. Turning it into a literal,
     * or the reverse, changes how callers bind to it.
     */
    public static final int ATTR_INDEX_2;
    public static final int ATTR_INDEX_3;
    public static final int ATTR_INDEX_4;
    public static final int ATTR_INDEX_5 = 2;
    public static final int ATTR_INDEX_6;
    public static final int ATTR_INDEX_7;
    public static final int ATTR_INDEX_8;
    /**
     * This literal jumps from 2 to 10. The order of declaration says nothing about the values, so
     * do not assume any field equals its neighbour plus one.
     */
    public static final int ATTR_INDEX_9 = 10;
    public static final int ATTR_INDEX_10 = 14;
    public static final int ATTR_INDEX_11 = 2;
    public static final int ATTR_INDEX_12 = 13;
    public static final int ATTR_INDEX_13 = 42;
    public static final int ATTR_INDEX_14 = 94;
    public static final int ATTR_INDEX_15;
    public static final int ATTR_INDEX_16 = 6;
    public static final int ATTR_INDEX_17;
    public static final int ATTR_INDEX_18 = 1;
    public static final int ATTR_INDEX_19 = 48;
    public static final int ATTR_INDEX_20 = 100;
    public static final int ATTR_INDEX_21 = 27;
    public static final int ATTR_INDEX_22 = 79;
    public static final int ATTR_INDEX_23 = 12;
    public static final int ATTR_INDEX_24 = 64;
    public static final int ATTR_INDEX_25 = 116;
    public static final int ATTR_INDEX_26;
    public static final int ATTR_INDEX_27 = 2;
    public static final int ATTR_INDEX_28 = 8;
    public static final int ATTR_INDEX_29 = 5;
    public static final int ATTR_INDEX_30 = 21;
    public static final int ATTR_INDEX_31 = 73;
    public static final int ATTR_INDEX_32;
    public static final int ATTR_INDEX_33;
    public static final int ATTR_INDEX_34 = 13;
    public static final int ATTR_INDEX_35;
    public static final int ATTR_INDEX_36 = 3;
    public static final int ATTR_INDEX_37;
    public static final int ATTR_INDEX_38;
    public static final int ATTR_INDEX_39 = 11;
    public static final int ATTR_INDEX_40 = 15;
    public static final int ATTR_INDEX_41 = 3;
    public static final int ATTR_INDEX_42 = 14;
    public static final int ATTR_INDEX_43 = 43;
    public static final int ATTR_INDEX_44 = 95;
    public static final int ATTR_INDEX_45;
    public static final int ATTR_INDEX_46 = 7;
    public static final int ATTR_INDEX_47;
    public static final int ATTR_INDEX_48 = 2;
    public static final int ATTR_INDEX_49 = 49;
    public static final int ATTR_INDEX_50 = 101;
    public static final int ATTR_INDEX_51 = 28;
    public static final int ATTR_INDEX_52 = 80;
    public static final int ATTR_INDEX_53 = 13;
    public static final int ATTR_INDEX_54 = 65;
    public static final int ATTR_INDEX_55 = 117;
    public static final int ATTR_INDEX_56;
    public static final int ATTR_INDEX_57 = 9;
    public static final int ATTR_INDEX_58 = 6;
    public static final int ATTR_INDEX_59 = 22;
    public static final int ATTR_INDEX_60 = 74;
    public static final int ATTR_INDEX_61;
    public static final int ATTR_INDEX_62;
    public static final int ATTR_INDEX_63 = 14;
    /**
     * Zero is a real value here, and several fields share it. Code that treats 0 as "unset" cannot
     * tell these fields apart from an unassigned int.
     */
    public static final int ATTR_INDEX_64 = 0;
    public static final int ATTR_INDEX_65;
    public static final int ATTR_INDEX_66;
    public static final int ATTR_INDEX_67;
    public static final int ATTR_INDEX_68 = 4;
    public static final int ATTR_INDEX_69;
    public static final int ATTR_INDEX_70;
    public static final int ATTR_INDEX_71 = 0;
    public static final int ATTR_INDEX_72 = 16;
    public static final int ATTR_INDEX_73 = 15;
    public static final int ATTR_INDEX_74 = 44;
    public static final int ATTR_INDEX_75 = 96;
    public static final int ATTR_INDEX_76;
    public static final int ATTR_INDEX_77 = 8;
    public static final int ATTR_INDEX_78;
    public static final int ATTR_INDEX_79 = 3;
    public static final int ATTR_INDEX_80 = 50;
    public static final int ATTR_INDEX_81 = 102;
    public static final int ATTR_INDEX_82 = 29;
    public static final int ATTR_INDEX_83 = 81;
    public static final int ATTR_INDEX_84 = 14;
    public static final int ATTR_INDEX_85 = 66;
    public static final int ATTR_INDEX_86 = 118;
    public static final int ATTR_INDEX_87;
    public static final int ATTR_INDEX_88 = 0;
    public static final int ATTR_INDEX_89 = 10;
    public static final int ATTR_INDEX_90 = 7;
    public static final int ATTR_INDEX_91 = 23;
    public static final int ATTR_INDEX_92 = 75;
    public static final int ATTR_INDEX_93;
    public static final int ATTR_INDEX_94 = 15;
    public static final int ATTR_INDEX_95 = 1;
    public static final int ATTR_INDEX_96;
    public static final int ATTR_INDEX_97;
    public static final int ATTR_INDEX_98;
    public static final int ATTR_INDEX_99;
    public static final int ATTR_INDEX_100;
    public static final int ATTR_INDEX_101 = 1;
    public static final int ATTR_INDEX_102 = 0;
    public static final int ATTR_INDEX_103 = 17;
    public static final int ATTR_INDEX_104;
    public static final int ATTR_INDEX_105 = 16;
    public static final int ATTR_INDEX_106 = 45;
    public static final int ATTR_INDEX_107 = 97;
    public static final int ATTR_INDEX_108;
    public static final int ATTR_INDEX_109 = 9;
    public static final int ATTR_INDEX_110;
    public static final int ATTR_INDEX_111 = 51;
    public static final int ATTR_INDEX_112 = 103;
    public static final int ATTR_INDEX_113 = 30;
    public static final int ATTR_INDEX_114 = 82;
    public static final int ATTR_INDEX_115 = 15;
    public static final int ATTR_INDEX_116 = 67;
    public static final int ATTR_INDEX_117 = 119;
    public static final int ATTR_INDEX_118;
    public static final int ATTR_INDEX_119 = 1;
    public static final int ATTR_INDEX_120 = 11;
    public static final int ATTR_INDEX_121 = 8;
    public static final int ATTR_INDEX_122 = 24;
    public static final int ATTR_INDEX_123;
    public static final int ATTR_INDEX_124;
    public static final int ATTR_INDEX_125 = 16;
    public static final int ATTR_INDEX_126 = 2;
    public static final int ATTR_INDEX_127;
    public static final int ATTR_INDEX_128;
    public static final int ATTR_INDEX_129 = 0;
    public static final int ATTR_INDEX_130;
    public static final int ATTR_INDEX_131;
    public static final int ATTR_INDEX_132 = 2;
    public static final int ATTR_INDEX_133 = 1;
    public static final int ATTR_INDEX_134 = 18;
    public static final int ATTR_INDEX_135;
    public static final int ATTR_INDEX_136 = 17;
    public static final int ATTR_INDEX_137 = 46;
    public static final int ATTR_INDEX_138 = 98;
    public static final int ATTR_INDEX_139 = 10;
    public static final int ATTR_INDEX_140;
    public static final int ATTR_INDEX_141 = 0;
    public static final int ATTR_INDEX_142 = 52;
    public static final int ATTR_INDEX_143 = 104;
    public static final int ATTR_INDEX_144 = 31;
    public static final int ATTR_INDEX_145 = 83;
    public static final int ATTR_INDEX_146 = 16;
    public static final int ATTR_INDEX_147 = 68;
    public static final int ATTR_INDEX_148 = 120;
    public static final int ATTR_INDEX_149;
    public static final int ATTR_INDEX_150 = 12;
    public static final int ATTR_INDEX_151 = 9;
    public static final int ATTR_INDEX_152 = 25;
    public static final int ATTR_INDEX_153 = 0;
    public static final int ATTR_INDEX_154;
    public static final int ATTR_INDEX_155;
    public static final int ATTR_INDEX_156 = 17;
    public static final int ATTR_INDEX_157;
    public static final int ATTR_INDEX_158 = 0;
    public static final int ATTR_INDEX_159;
    public static final int ATTR_INDEX_160 = 1;
    public static final int ATTR_INDEX_161;
    public static final int ATTR_INDEX_162;
    public static final int ATTR_INDEX_163 = 3;
    public static final int ATTR_INDEX_164 = 2;
    public static final int ATTR_INDEX_165 = 19;
    public static final int ATTR_INDEX_166;
    public static final int ATTR_INDEX_167 = 18;
    public static final int ATTR_INDEX_168 = 47;
    public static final int ATTR_INDEX_169 = 99;
    public static final int ATTR_INDEX_170;
    public static final int ATTR_INDEX_171 = 11;
    public static final int ATTR_INDEX_172;
    public static final int ATTR_INDEX_173 = 1;
    public static final int ATTR_INDEX_174 = 53;
    public static final int ATTR_INDEX_175 = 105;
    public static final int ATTR_INDEX_176 = 32;
    public static final int ATTR_INDEX_177 = 84;
    public static final int ATTR_INDEX_178 = 17;
    public static final int ATTR_INDEX_179 = 69;
    public static final int ATTR_INDEX_180 = 121;
    public static final int ATTR_INDEX_181;
    public static final int ATTR_INDEX_182 = 0;
    public static final int ATTR_INDEX_183 = 13;
    public static final int ATTR_INDEX_184 = 10;
    public static final int ATTR_INDEX_185 = 26;
    public static final int ATTR_INDEX_186 = 1;
    public static final int ATTR_INDEX_187;
    public static final int ATTR_INDEX_188;
    public static final int ATTR_INDEX_189 = 18;
    public static final int ATTR_INDEX_190;
    public static final int ATTR_INDEX_191;
    public static final int ATTR_INDEX_192 = 1;
    public static final int ATTR_INDEX_193;
    public static final int ATTR_INDEX_194;
    public static final int ATTR_INDEX_195;
    public static final int ATTR_INDEX_196 = 4;
    public static final int ATTR_INDEX_197 = 3;
    public static final int ATTR_INDEX_198 = 20;
    public static final int ATTR_INDEX_199;
    public static final int ATTR_INDEX_200 = 19;
    public static final int ATTR_INDEX_201 = 48;
    public static final int ATTR_INDEX_202 = 100;
    public static final int ATTR_INDEX_203;
    public static final int ATTR_INDEX_204 = 12;
    public static final int ATTR_INDEX_205 = 2;
    public static final int ATTR_INDEX_206 = 54;
    public static final int ATTR_INDEX_207 = 106;
    public static final int ATTR_INDEX_208 = 33;
    public static final int ATTR_INDEX_209 = 85;
    public static final int ATTR_INDEX_210 = 18;
    public static final int ATTR_INDEX_211 = 70;
    public static final int ATTR_INDEX_212;
    public static final int ATTR_INDEX_213 = 1;
    public static final int ATTR_INDEX_214 = 14;
    public static final int ATTR_INDEX_215 = 11;
    public static final int ATTR_INDEX_216 = 27;
    public static final int ATTR_INDEX_217 = 2;
    public static final int ATTR_INDEX_218 = 17;
    public static final int ATTR_INDEX_219;
    public static final int ATTR_INDEX_220 = 19;
    public static final int ATTR_INDEX_221;
    public static final int ATTR_INDEX_222;
    public static final int ATTR_INDEX_223;
    public static final int ATTR_INDEX_224 = 0;
    public static final int ATTR_INDEX_225;
    public static final int ATTR_INDEX_226;
    public static final int ATTR_INDEX_227 = 5;
    public static final int ATTR_INDEX_228 = 4;
    public static final int ATTR_INDEX_229 = 21;
    public static final int ATTR_INDEX_230;
    public static final int ATTR_INDEX_231 = 20;
    public static final int ATTR_INDEX_232 = 49;
    public static final int ATTR_INDEX_233 = 101;
    public static final int ATTR_INDEX_234;
    public static final int ATTR_INDEX_235;
    public static final int ATTR_INDEX_236 = 3;
    public static final int ATTR_INDEX_237 = 55;
    public static final int ATTR_INDEX_238 = 107;
    public static final int ATTR_INDEX_239 = 34;
    public static final int ATTR_INDEX_240 = 86;
    public static final int ATTR_INDEX_241 = 19;
    public static final int ATTR_INDEX_242 = 71;
    public static final int ATTR_INDEX_243 = 0;
    public static final int ATTR_INDEX_244;
    public static final int ATTR_INDEX_245 = 2;
    public static final int ATTR_INDEX_246 = 15;
    public static final int ATTR_INDEX_247 = 12;
    public static final int ATTR_INDEX_248 = 28;
    public static final int ATTR_INDEX_249 = 3;
    public static final int ATTR_INDEX_250 = 18;
    public static final int ATTR_INDEX_251;
    public static final int ATTR_INDEX_252 = 20;
    public static final int ATTR_INDEX_253;
    public static final int ATTR_INDEX_254;
    public static final int ATTR_INDEX_255 = 0;
    public static final int ATTR_INDEX_256;
    public static final int ATTR_INDEX_257 = 1;
    public static final int ATTR_INDEX_258;
    public static final int ATTR_INDEX_259;
    public static final int ATTR_INDEX_260 = 6;
    public static final int ATTR_INDEX_261 = 5;
    public static final int ATTR_INDEX_262 = 22;
    public static final int ATTR_INDEX_263;
    public static final int ATTR_INDEX_264 = 21;
    public static final int ATTR_INDEX_265 = 50;
    public static final int ATTR_INDEX_266 = 102;
    public static final int ATTR_INDEX_267;
    public static final int ATTR_INDEX_268;
    public static final int ATTR_INDEX_269;
    public static final int ATTR_INDEX_270 = 4;
    public static final int ATTR_INDEX_271 = 56;
    public static final int ATTR_INDEX_272 = 108;
    public static final int ATTR_INDEX_273 = 35;
    public static final int ATTR_INDEX_274 = 87;
    public static final int ATTR_INDEX_275 = 20;
    public static final int ATTR_INDEX_276 = 72;
    public static final int ATTR_INDEX_277 = 1;
    public static final int ATTR_INDEX_278;
    public static final int ATTR_INDEX_279 = 3;
    public static final int ATTR_INDEX_280 = 16;
    public static final int ATTR_INDEX_281 = 13;
    public static final int ATTR_INDEX_282 = 29;
    public static final int ATTR_INDEX_283 = 4;
    public static final int ATTR_INDEX_284;
    public static final int ATTR_INDEX_285 = 21;
    public static final int ATTR_INDEX_286;
    public static final int ATTR_INDEX_287 = 28;
    public static final int ATTR_INDEX_288 = 1;
    public static final int ATTR_INDEX_289 = 7;
    public static final int ATTR_INDEX_290 = 2;
    public static final int ATTR_INDEX_291;
    public static final int ATTR_INDEX_292;
    public static final int ATTR_INDEX_293 = 7;
    public static final int ATTR_INDEX_294 = 6;
    public static final int ATTR_INDEX_295 = 23;
    public static final int ATTR_INDEX_296;
    public static final int ATTR_INDEX_297 = 51;
    public static final int ATTR_INDEX_298 = 103;
    public static final int ATTR_INDEX_299;
    public static final int ATTR_INDEX_300;
    public static final int ATTR_INDEX_301;
    public static final int ATTR_INDEX_302 = 5;
    public static final int ATTR_INDEX_303 = 57;
    public static final int ATTR_INDEX_304 = 109;
    public static final int ATTR_INDEX_305 = 36;
    public static final int ATTR_INDEX_306 = 88;
    public static final int ATTR_INDEX_307 = 21;
    public static final int ATTR_INDEX_308 = 73;
    public static final int ATTR_INDEX_309;
    public static final int ATTR_INDEX_310 = 4;
    public static final int ATTR_INDEX_311 = 17;
    public static final int ATTR_INDEX_312 = 14;
    public static final int ATTR_INDEX_313 = 30;
    public static final int ATTR_INDEX_314 = 5;
    public static final int ATTR_INDEX_315;
    public static final int ATTR_INDEX_316;
    public static final int ATTR_INDEX_317 = 22;
    public static final int ATTR_INDEX_318;
    public static final int ATTR_INDEX_319 = 29;
    public static final int ATTR_INDEX_320 = 2;
    public static final int ATTR_INDEX_321 = 8;
    public static final int ATTR_INDEX_322 = 3;
    public static final int ATTR_INDEX_323;
    public static final int ATTR_INDEX_324;
    public static final int ATTR_INDEX_325 = 8;
    public static final int ATTR_INDEX_326 = 7;
    public static final int ATTR_INDEX_327 = 24;
    public static final int ATTR_INDEX_328;
    public static final int ATTR_INDEX_329 = 0;
    public static final int ATTR_INDEX_330 = 52;
    public static final int ATTR_INDEX_331 = 104;
    public static final int ATTR_INDEX_332;
    public static final int ATTR_INDEX_333 = 2;
    public static final int ATTR_INDEX_334 = 6;
    public static final int ATTR_INDEX_335 = 58;
    public static final int ATTR_INDEX_336 = 110;
    public static final int ATTR_INDEX_337 = 37;
    public static final int ATTR_INDEX_338 = 89;
    public static final int ATTR_INDEX_339 = 22;
    public static final int ATTR_INDEX_340 = 74;
    public static final int ATTR_INDEX_341 = 0;
    public static final int ATTR_INDEX_342;
    public static final int ATTR_INDEX_343 = 5;
    public static final int ATTR_INDEX_344 = 18;
    public static final int ATTR_INDEX_345 = 15;
    public static final int ATTR_INDEX_346 = 31;
    public static final int ATTR_INDEX_347 = 6;
    public static final int ATTR_INDEX_348;
    public static final int ATTR_INDEX_349;
    public static final int ATTR_INDEX_350 = 3;
    public static final int ATTR_INDEX_351;
    public static final int ATTR_INDEX_352 = 4;
    public static final int ATTR_INDEX_353;
    public static final int ATTR_INDEX_354;
    public static final int ATTR_INDEX_355 = 9;
    public static final int ATTR_INDEX_356 = 8;
    /**
     * These int[] fields are final only as references. Any caller can still overwrite their
     * elements, and every reader sees the change because the arrays are shared. Copy an array
     * before changing it. Each one must be assigned exactly once during class initialisation, as
     * with the blank int fields above.
     */
    public static final int[] ATTR_SET_1;
    public static final int[] ATTR_SET_2;
    public static final int[] ATTR_SET_3;
    public static final int[] ATTR_SET_4;
    public static final int[] ATTR_SET_5;
    public static final int[] ATTR_SET_6;
    public static final int[] ATTR_SET_7;
    public static final int[] ATTR_SET_8;
    public static final int[] ATTR_SET_9;
    public static final int[] ATTR_SET_10;
    public static final int[] ATTR_SET_11;
    public static final int[] ATTR_SET_12;
    public static final int[] ATTR_SET_13;
    public static final int[] ATTR_SET_14;
    public static final int[] ATTR_SET_15;
    public static final int[] ATTR_SET_16;
    public static final int[] ATTR_SET_17;
    public static final int[] ATTR_SET_18;
    public static final int[] ATTR_SET_19;
    public static final int[] ATTR_SET_20;
    public static final int[] ATTR_SET_21;
    public static final int[] ATTR_SET_22;
    public static final int[] ATTR_SET_23;
    public static final int[] ATTR_SET_24;
    public static final int[] ATTR_SET_25;
    public static final int[] ATTR_SET_26;
    public static final int[] ATTR_SET_27;
    public static final int[] ATTR_SET_28;
    public static final int[] ATTR_SET_29;
    public static final int[] ATTR_SET_30;
    public static final int[] ATTR_SET_31;
    public static final int[] ATTR_SET_32;
    public static final int[] ATTR_SET_33;
    public static final int[] ATTR_SET_34;
    public static final int[] ATTR_SET_35;
    public static final int[] ATTR_SET_36;
    public static final int[] ATTR_SET_37;
    public static final int[] ATTR_SET_38;
    public static final int[] ATTR_SET_39;
    public static final int[] ATTR_SET_40;
    public static final int[] ATTR_SET_41;
    public static final int[] ATTR_SET_42;
    public static final int[] ATTR_SET_43;
    public static final int[] ATTR_SET_44;
    public static final int[] ATTR_SET_45;
    public static final int[] ATTR_SET_46;
    public static final int[] ATTR_SET_47;
    public static final int[] ATTR_SET_48;
    public static final int[] ATTR_SET_49;
    public static final int[] ATTR_SET_50;
    public static final int[] ATTR_SET_51;
    public static final int[] ATTR_SET_52;
    public static final int[] ATTR_SET_53;
    public static final int[] ATTR_SET_54;
    public static final int[] ATTR_SET_55;
    public static final int[] ATTR_SET_56;
    public static final int[] ATTR_SET_57;
    public static final int[] ATTR_SET_58;
    public static final int[] ATTR_SET_59;
    public static final int[] ATTR_SET_60;
    public static final int[] ATTR_SET_61;
    public static final int[] ATTR_SET_62;
    public static final int[] ATTR_SET_63;
    public static final int[] ATTR_SET_64;
    public static final int[] ATTR_SET_65;
    public static final int[] ATTR_SET_66;
    public static final int[] ATTR_SET_67;
    public static final int[] ATTR_SET_68;
    public static final int[] ATTR_SET_69;
    public static final int[] ATTR_SET_70;
    public static final int[] ATTR_SET_71;
    public static final int[] ATTR_SET_72;
    public static final int[] ATTR_SET_73;
    public static final int[] ATTR_SET_74;
    public static final int[] ATTR_SET_75;
    public static final int[] ATTR_SET_76;
    public static final int[] ATTR_SET_77;
    public static final int[] ATTR_SET_78;
    public static final int[] ATTR_SET_79;
    public static final int[] ATTR_SET_80;
    public static final int[] ATTR_SET_81;
    public static final int[] ATTR_SET_82;
    public static final int[] ATTR_SET_83;
    public static final int[] ATTR_SET_84;
    public static final int[] ATTR_SET_85;
    public static final int[] ATTR_SET_86;
    public static final int[] ATTR_SET_87;
    public static final int[] ATTR_SET_88;
    public static final int[] ATTR_SET_89;
    public static final int[] ATTR_SET_90;
    public static final int[] ATTR_SET_91;
    public static final int[] ATTR_SET_92;
    public static final int[] ATTR_SET_93;
    public static final int[] ATTR_SET_94;
    public static final int[] ATTR_SET_95;
    public static final int[] ATTR_SET_96;
    public static final int[] ATTR_SET_97;
    public static final int[] ATTR_SET_98;
    public static final int[] ATTR_SET_99;
    public static final int[] ATTR_SET_100;
    public static final int[] ATTR_SET_101;
    public static final int[] ATTR_SET_102;
    public static final int[] ATTR_SET_103;
    public static final int[] ATTR_SET_104;
    public static final int[] ATTR_SET_105;
    public static final int[] ATTR_SET_106;
    public static final int[] ATTR_SET_107;
    public static final int[] ATTR_SET_108;
    public static final int[] ATTR_SET_109;
    public static final int[] ATTR_SET_110;
    public static final int[] ATTR_SET_111;
    public static final int[] ATTR_SET_112;
    public static final int[] ATTR_SET_113;
    public static final int[] ATTR_SET_114;
    public static final int[] ATTR_SET_115;
    public static final int[] ATTR_SET_116;
    public static final int[] ATTR_SET_117;
    public static final int[] ATTR_SET_118;
    public static final int[] ATTR_SET_119;
    public static final int[] ATTR_SET_120;
    public static final int[] ATTR_SET_121;
    public static final int[] ATTR_SET_122;
    public static final int[] ATTR_SET_123;
    public static final int[] ATTR_SET_124;
    public static final int[] ATTR_SET_125;
    public static final int[] ATTR_SET_126;
    public static final int[] ATTR_SET_127;
    public static final int[] ATTR_SET_128;
    public static final int[] ATTR_SET_129;
    public static final int[] ATTR_SET_130;
    public static final int[] ATTR_SET_131;
    public static final int[] ATTR_SET_132;
    public static final int[] ATTR_SET_133;
    public static final int[] ATTR_SET_134;
    public static final int[] ATTR_SET_135;
    public static final int[] ATTR_SET_136;
    public static final int[] ATTR_SET_137;
    public static final int[] ATTR_SET_138;
    public static final int[] ATTR_SET_139;
    public static final int[] ATTR_SET_140;
    public static final int[] ATTR_SET_141;
    public static final int[] ATTR_SET_142;
    public static final int[] ATTR_SET_143;
  }
}
