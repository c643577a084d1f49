/*
 * Formats a double with exactly two decimal places.
 */
package com.zenviren.common.util;

import java.text.DecimalFormat;

public class StringFormatUtil {

    /**
     * 保留两位小数
     */
    public static String afterDecimalTwo(double value){
        // The pattern '.00' forces no integer digit, so 0.5 becomes '.50', while 3.456 becomes
        // '3.46'.
        DecimalFormat decimalFormat=new DecimalFormat(".00");
        return decimalFormat.format(value);//format 返回的是字符串
    }
}
