/*
 * A partner link with a company name, a company id and call numbers, each listing country, name,
 * language and phone number.
 */
package de.cyrazo.dcloud.restful.core;

import java.util.List;

public class Partner extends InfoLocation {
    public List<CallNumber> callNumbers;
    public String companyName;
    public String companyId;

    public static class CallNumber {
        public String country;
        public String name;
        public String language;
        public String phoneNumber;

    }
}
