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
	}
}
