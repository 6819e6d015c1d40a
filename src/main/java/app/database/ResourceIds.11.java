package app.database;

/**
 * Holds generated integer ids for attributes and strings. Other code reads these constants by
 * name, so each value must stay equal to the id or position it stands for.
 */
public final class ResourceIds {

    // Attribute id sets; each SetN_i constant is the position of an attribute within SetN.
    public static final class Attrs {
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
     * Unlike Attrs, these constants are compile-time literals, so the compiler may copy their
     * values into the code that uses them. Changing a value here only reaches callers that are
     * recompiled along with this class.
     */
    public static final class Strings {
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
}
