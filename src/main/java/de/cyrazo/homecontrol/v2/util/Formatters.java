/*
 * Holds one shared instance that carries a number formatter fixed at one fractional digit and a
 * default date formatter. It also hands out number formatters for other digit counts: asking for
 * one digit returns the shared instance, and any other count builds a new one.
 */
package de.cyrazo.homecontrol.v2.util;

import java.text.DateFormat;
import java.text.DecimalFormat;

public class Formatters {

    private static final Formatters ourInstance = new Formatters();

    private final DecimalFormat decimalFormatter = createDecimalFormatter(1);
    private final DateFormat dateFormatter = DateFormat.getDateInstance();
    
    public DecimalFormat getDecimalFormatter() {
        return decimalFormatter;
    }
    
    public DateFormat getDateFormatter(){
        return dateFormatter;
    }
    
    public static Formatters getInstance() {
        return ourInstance;
    }

    private Formatters() {
        
    }
    
    /**
     * Callers that change the returned formatter for 1 digit change the shared one.
     */
    public DecimalFormat getDecimalFormatter(int fractionalDigits) {
        if(fractionalDigits==1) {
            return getDecimalFormatter();
        }
        return createDecimalFormatter(fractionalDigits);
    }

    /**
     * Minimum and maximum are both set, so with 2 digits the value 3.5 shows two digits and 3.456
     * is cut to two.
     */
    public DecimalFormat createDecimalFormatter(int fractionalDigits) {
        DecimalFormat formatter = new DecimalFormat();
        formatter.setMaximumFractionDigits(fractionalDigits);
        formatter.setMinimumFractionDigits(fractionalDigits);
        return formatter;
    }
}
