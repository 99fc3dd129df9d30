/*
 * Gathers the string constants used as XML element names, plus one charset name and two flag
 * values, as public static final fields with no methods and no state. Most values are identical to
 * their constant name, so code can write or find an element through the constant instead of a
 * literal. Each one is a compile-time constant, so Java copies its value into every class that
 * refers to it, and a changed value only takes effect once those classes are recompiled. Blank
 * lines split the fields into sets that share a prefix, such as USER_, AGENCY_, CURRENCY_ and
 * CONFIG_.
 */
package com.app.sarawebmanager.ws.bean.client;

/**
 * Names of the XML elements exchanged with the web service.
 */
public class XMLConstants {
    /**
     * Charset name spelled as Java's Charset lookup and XML declarations accept it; together with
     * the two BACKUP_SERVER_STATE_ flag values, it is one of only three constants whose value
     * differs from the constant's own name.
     */
    public static final String ENCODING_UTF = "UTF-8";
    /**
     * XML element names are case-sensitive, so each value here has to match the other side of the
     * exchange letter for letter, including case and spelling.
     */
    public static final String REQUEST_AUTHENTICATION = "REQUEST_AUTHENTICATION";
    public static final String REQUEST_AUTHORIZATION = "REQUEST_AUTHORIZATION";
    public static final String REQUEST_LIMIT_VALIDATE = "REQUEST_LIMIT_VALIDATE";
    public static final String REQUEST_USERS_BY_MODULE = "REQUEST_USERS_BY_MODULE";
    public static final String REQUEST_AGENCY_LIST = "REQUEST_AGENCY_LIST";
    public static final String REQUEST_CURRENCY_LIST = "REQUEST_CURRENCY_LIST";
    public static final String REQUEST_CONFIGURATION_MAC = "REQUEST_CONFIGURATION_MAC";
    public static final String REQUEST_OPERATION_TYPE = "REQUEST_OPERATION_TYPE";
    public static final String USER_CODE = "USER_CODE";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String AGENCY_CODE = "AGENCY_CODE";
    public static final String MODULE_CODE = "MODULE_CODE";
    /**
     * These REQUEST_ names sit apart from the first block of REQUEST_ names but follow the same
     * rule that value equals constant name.
     */
    public static final String REQUEST_NEW_PASSWORD = "REQUEST_NEW_PASSWORD";
    public static final String REQUEST_CURRENCY_CODE = "REQUEST_CURRENCY_CODE";
    public static final String REQUEST_LIMIT_AMOUNT = "REQUEST_LIMIT_AMOUNT";
    public static final String REQUEST_TELLER_PROFILE = "REQUEST_TELLER_PROFILE";
    public static final String REQUEST_TELLER_LIST = "REQUEST_TELLER_LIST";
    public static final String TELLER_CODE = "TELLER_CODE";
    public static final String TELLER_NAME = "TELLER_NAME";
    /**
     * The next four names correspond by name to the state, message, backup-server flag and
     * password-change flag fields of LogginResultVO.
     */
    public static final String STATE = "STATE";
    public static final String MESSAGE = "MESSAGE";
    public static final String BACKUP_SERVER_STATE = "BACKUP_SERVER_STATE";
    public static final String FLAG_PASSWORD_CHANGE = "FLAG_PASSWORD_CHANGE";
    /**
     * A list name followed by a singular name and its code and name fields; the same
     * list-then-item naming repeats for limits, activities, users, modules, agencies, currencies
     * and configuration entries.
     */
    public static final String LIST_ASSIGNED_PROFILE = "LIST_ASSIGNED_PROFILE";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_CODE = "PROFILE_CODE";
    public static final String PROFILE_NAME = "PROFILE_NAME";

    public static final String LIST_LIMIT= "LIST_LIMIT";
    public static final String LIMIT = "LIMIT";

    public static final String LIST_ACTIVITIES = "LIST_ACTIVITIES";
    public static final String ACTIVITY = "ACTIVITY";

    // VALOR PARA LA OPCION DE SERVIDOR DE CONTINGECIA
    public static final String BACKUP_SERVER_STATE_SI = "S";
    /**
     * Both flag values are single letters; compare them with equals, because a string read from
     * XML with the same text need not be the same object as these constants.
     */
    public static final String BACKUP_SERVER_STATE_NO = "N";

    /**
     * The LIMIT_CURRENCY_ names repeat the currency fields under a LIMIT_ prefix, so they stay
     * distinct from CURRENCY_CODE, CURRENCY_NAME and CURRENCY_SIMBOL further down.
     */
    public static final String RESPONSE_LIMIT = "RESPONSE_LIMIT";
    public static final String LIMIT_AMOUNT_MIN = "LIMIT_AMOUNT_MIN";
    public static final String LIMIT_AMOUNT_MAX = "LIMIT_AMOUNT_MAX";
    public static final String LIMIT_CURRENCY_CODE = "LIMIT_CURRENCY_CODE";
    public static final String LIMIT_CURRENCY_NAME = "LIMIT_CURRENCY_NAME";
    public static final String LIMIT_CURRENCY_SIMBOL = "LIMIT_CURRENCY_SIMBOL";

    /**
     * USER_DATE_BEGIN_ACTIVITY, USER_DATE_END_ACTIVITY and USER_AGENCY_CODE correspond by name to
     * UserVO's strBeginActivity, strEndActivity and agencyCode.
     */
    public static final String USER_LIST = "USER_LIST";
    public static final String USER = "USER";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_DOCUMENT_NUMBER = "USER_DOCUMENT_NUMBER";
    public static final String USER_ACTIVITY = "USER_ACTIVITY";
    public static final String USER_DATE_BEGIN_ACTIVITY = "USER_DATE_BEGIN_ACTIVITY";
    public static final String USER_DATE_END_ACTIVITY = "USER_DATE_END_ACTIVITY";
    public static final String USER_DELETED= "USER_DELETED";
    public static final String USER_AGENCY_CODE = "USER_AGENCY_CODE";

    public static final String USER_MODULE_LIST = "USER_MODULE_LIST";
    public static final String USER_MODULE= "USER_MODULE";
    public static final String MODULE_DELETED= "MODULE_DELETED";

    public static final String MODULE_LIST = "MODULE_LIST";
    public static final String MODULE = "MODULE";

    public static final String TELLER_LIST = "TELLER_LIST";

    public static final String AGENCY_LIST = "AGENCY_LIST";
    public static final String AGENCY = "AGENCY";
    public static final String AGENCY_NAME = "AGENCY_NAME";
    public static final String AGENCY_TYPE = "AGENCY_TYPE";
    public static final String AGENCY_CODE_MATTER = "AGENCY_CODE_MATTER";
    public static final String AGENCY_DELETED = "AGENCY_DELETED";

    public static final String LIST_PROFILES_GROUPS = "LIST_PROFILES_GROUPS";
    public static final String PROFILE_GROUP = "PROFILE_GROUP";
    public static final String CODE_GROUP = "CODE_GROUP";

    public static final String LIST_PROFILES_TRANSACTIONS = "LIST_PROFILES_TRANSACTIONS";
    public static final String PROFILE_TRANSACTION = "PROFILE_TRANSACTION";
    public static final String TRANSACTION_CODE = "TRANSACTION_CODE";
    public static final String TRANSACTION_TYPE = "TRANSACTION_TYPE";

    public static final String RESPONSE_ERROR = "RESPONSE_ERROR";

    public static final String CURRENCY_LIST = "CURRENCY_LIST";
    public static final String CURRENCY = "CURRENCY";
    public static final String CURRENCY_CODE = "CURRENCY_CODE";
    public static final String CURRENCY_NAME = "CURRENCY_NAME";
    public static final String CURRENCY_SIMBOL = "CURRENCY_SIMBOL";

    /**
     * These four combine a group or transaction code with MODULE or PROFILE, the same pair of
     * parts that GroupProfileVO and TransactionProfileVO hold as moduleVO and profileVO.
     */
    public static final String TRANSACTION_CODE_MODULE = "TRANSACTION_CODE_MODULE";
    public static final String TRANSACTION_CODE_PROFILE = "TRANSACTION_CODE_PROFILE";
    public static final String CODE_GROUP_PROFILE = "CODE_GROUP_PROFILE";
    public static final String CODE_GROUP_MODULE = "CODE_GROUP_MODULE";

    /**
     * The seven CONFIG_ setting names below line up with the seven String fields of
     * ConfigurationVO, for example CONFIG_NUM_HIST_MAX with historicMax and CONFIG_TXT_DIST_PATH
     * with distPath.
     */
    public static final String CONFIG = "CONFIG";
    /** Num Histo Max */
    public static final String CONFIG_NUM_HIST_MAX = "CONFIG_NUM_HIST_MAX";
    /** Txt Ip Mod Segurid */
    public static final String CONFIG_TXT_IP_MOD_SEG = "CONFIG_TXT_IP_MOD_SEG";
    /** Num Vig Password Offi */
    public static final String CONFIG_NUM_VIG_PASS_OFFLINE = "CONFIG_NUM_VIG_PASS_OFFLINE";
    /** Num Inact Max */
    public static final String CONFIG_NUM_INACT_MAX = "CONFIG_NUM_INACT_MAX";
    /** Txt Config Transaction Password */
    public static final String CONFIG_TXT_CONFIG_TRX_PASS = "CONFIG_TXT_CONFIG_TRX_PASS";
    /** Txt Encript */
    public static final String CONFIG_TXT_ENCRIPT = "CONFIG_TXT_ENCRIPT";
    /** Txt Dist Path */
    public static final String CONFIG_TXT_DIST_PATH = "CONFIG_TXT_DIST_PATH";


    /**
     * Two sets of configuration names follow, TYP_CONFIG_ for type entries and CONFIG_ for the
     * entries themselves, whose code and order number correspond to ConfigMacVO's code and
     * numOrden.
     */
    public static final String TYP_CONFIG_MAC_LIST = "TYP_CONFIG_MAC_LIST";
    public static final String TYP_CONFIG_MAC = "TYP_CONFIG_MAC";
    public static final String TYP_CONFIG_CODE = "TYP_CONFIG_CODE";
    public static final String TYP_CONFIG_NAME = "TYP_CONFIG_NAME";

    public static final String CONFIG_MAC_LIST = "CONFIG_MAC_LIST";
    public static final String CONFIG_MAC = "CONFIG_MAC";
    public static final String CONFIG_CODE = "CONFIG_CODE";
    public static final String CONFIG_ORDER_NUM = "CONFIG_ORDER_NUM";
}
