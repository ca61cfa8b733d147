/*
 * Builds a fresh, ordered list of time zone choices on every call, with one TimeZoneBean per zone,
 * running from UTC-12:00 up to UTC+14:00. Each entry pairs a "GMT±hh:mm" offset string and a zone
 * name with ready-made display labels in Chinese, English and German, plus a boolean that is false
 * for every entry. Nothing is cached or shared between calls, so the single static method needs no
 * call order and keeps no state beyond the list it returns. Several entries share one offset
 * string, and only the zone name tells them apart.
 */
package com.norvefen.aedmanage.constant;

import com.norvefen.aedmanage.data.model.local.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no fields and no instance methods, so all access goes through the static getter.
 * Because it declares no constructor, Java gives it a public default one, but an instance adds
 * nothing.
 */
public class TimeZoneConstant {


    /**
     * Takes no parameters and returns a new mutable ArrayList of 139 beans on each call, never
     * null and never empty. A caller may sort, filter or add to its copy without affecting the
     * list another caller gets. Every call allocates all 139 bean objects again, so a caller that
     * needs the list repeatedly can keep one result.
     */
    public static List<TimeZoneBean> getTimeZoneList() {
        // The list grows only by appending, so an entry's index equals its position in the add
        // sequence below. Any code that refers to an entry by index sees every later index shift
        // when a line is inserted or removed.
        List<TimeZoneBean> timeZoneList = new ArrayList<>();
        // Every entry takes its arguments in this order: offset string, zone name, Chinese label,
        // English label, German label, then false. Each label starts with the same offset value
        // written as "(UTC±hh:mm)", e.g. "GMT-12:00" here gives "(UTC-12:00)", so both must be
        // edited together when an offset changes. The most negative offset comes first, and from
        // here on the offset never decreases.
        timeZoneList.add(new TimeZoneBean("GMT-12:00","Dateline Standard Time" ,
                "(UTC-12:00) 国际日期变更线西","(UTC-12:00) International Date Line West","(UTC-12:00) Internationale Datumsgrenze West",false));
        timeZoneList.add(new TimeZoneBean("GMT-11:00","UTC-11" ,
                "(UTC-11:00) 协调世界时-11","(UTC-11:00) Coordinated Universal Time-11","(UTC-11:00) Koordinierte Weltzeit-11",false));
        timeZoneList.add(new TimeZoneBean("GMT-10:00","Aleutian Standard Time" ,
                "(UTC-10:00) 阿留申群岛","(UTC-10:00) Aleutian Islands","(UTC-10:00) Aleuten",false));
        // Consecutive entries may share an offset string, as "GMT-10:00" does for the Aleutian and
        // Hawaiian entries. A search by offset alone returns whichever comes first, here the
        // Aleutian entry at index 2, so the zone name is needed to reach the Hawaiian one at index
        // 3.
        timeZoneList.add(new TimeZoneBean("GMT-10:00","Hawaiian Standard Time" ,
                "(UTC-10:00) 夏威夷","(UTC-10:00) Hawaii","(UTC-10:00) Hawaii",false));
        // This is the first entry whose offset has a non-zero minute part. Code that turns the
        // string into a number must read the minutes and apply the sign to them as well:
        // "GMT-09:30" is -(9×60+30) = -570 minutes, not -9×60+30 = -510.
        timeZoneList.add(new TimeZoneBean("GMT-09:30","Marquesas Standard Time" ,
                "(UTC-09:30) 马克萨斯群岛","(UTC-09:30) Marquesas Islands","(UTC-09:30) Marquesas-Inseln",false));
        timeZoneList.add(new TimeZoneBean("GMT-09:00","Alaskan Standard Time" ,
                "(UTC-09:00) 阿拉斯加","(UTC-09:00) Alaska","(UTC-09:00) Alaska",false));
        timeZoneList.add(new TimeZoneBean("GMT-09:00","UTC-09" ,
                "(UTC-09:00) 协调世界时-09","(UTC-09:00) Coordinated Universal Time-09","(UTC-09:00) Koordinierte Weltzeit-09",false));
        timeZoneList.add(new TimeZoneBean("GMT-8:00","Pacific Standard Time (Mexico)" ,
                "(UTC-08:00) 下加利福尼亚州","(UTC-08:00) Baja California","(UTC-08:00) Niederkalifornien",false));
        timeZoneList.add(new TimeZoneBean("GMT-08:00","UTC-08" ,
                "(UTC-08:00) 协调世界时-08","(UTC-08:00) Coordinated Universal Time-08","(UTC-08:00) Koordinierte Weltzeit-08",false));
        timeZoneList.add(new TimeZoneBean("GMT-08:00","Pacific Standard Time" ,
                "(UTC-08:00) 太平洋时间(美国和加拿大)","(UTC-08:00) Pacific Time (US & Canada)","(UTC-08:00) Pazifische Zeit (USA & Kanada)",false));
        timeZoneList.add(new TimeZoneBean("GMT-07:00","US Mountain Standard Time" ,
                "(UTC-07:00) 亚利桑那","(UTC-07:00) Arizona","(UTC-07:00) Arizona",false));
        timeZoneList.add(new TimeZoneBean("GMT-07:00","Mountain Standard Time (Mexico)" ,
                "(UTC-07:00) 拉巴斯、马扎特兰","(UTC-07:00) La Paz, Mazatlan","(UTC-07:00) La Paz, Mazatlán",false));
        timeZoneList.add(new TimeZoneBean("GMT-07:00","Mountain Standard Time" ,
                "(UTC-07:00) 山地时间(美国和加拿大)","(UTC-07:00) Mountain Time (US & Canada)","(UTC-07:00) Gebirgszeit (USA & Kanada)",false));
        timeZoneList.add(new TimeZoneBean("GMT-07:00","Yukon Standard Time" ,
                "(UTC-07:00) 育空","(UTC-07:00) Yukon","(UTC-07:00) Yukon",false));
        timeZoneList.add(new TimeZoneBean("GMT-06:00","Central America Standard Time" ,
                "(UTC-06:00) 中美洲","(UTC-06:00) Central America","(UTC-06:00) Zentralamerika",false));
        timeZoneList.add(new TimeZoneBean("GMT-06:00","Central Standard Time" ,
                "(UTC-06:00) 中部时间(美国和加拿大)","(UTC-06:00) Central Time (US & Canada)","(UTC-06:00) Zentrale Zeit (USA & Kanada)",false));
        timeZoneList.add(new TimeZoneBean("GMT-06:00","Easter Island Standard Time" ,
                "(UTC-06:00) 复活节岛","(UTC-06:00) Easter Island","(UTC-06:00) Osterinsel",false));
        timeZoneList.add(new TimeZoneBean("GMT-06:00","Central Standard Time (Mexico)" ,
                "(UTC-06:00) 瓜达拉哈拉，墨西哥城，蒙特雷","(UTC-06:00) Guadalajara, Mexico City, Monterrey","(UTC-06:00) Guadalajara, Mexiko-Stadt, Monterrey",false));
        timeZoneList.add(new TimeZoneBean("GMT-06:00","Canada Central Standard Time" ,
                "(UTC-06:00) 萨斯喀彻温","(UTC-06:00) Saskatchewan","(UTC-06:00) Saskatchewan",false));
        // The offsets here are fixed standard offsets, and none of the arguments carries a
        // daylight-saving rule. For regions in this block that move their clocks in summer, the
        // stored offset and the label therefore describe standard time only.
        timeZoneList.add(new TimeZoneBean("GMT-05:00","SA Pacific Standard Time" ,
                "(UTC-05:00) 波哥大，利马，基多，里奥布朗库","(UTC-05:00) Bogota, Lima, Quito, Rio Branco","(UTC-05:00) Bogotá, Lima, Quito, Rio Branco",false));
        timeZoneList.add(new TimeZoneBean("GMT-05:00","Eastern Standard Time (Mexico)" ,
                "(UTC-05:00) 切图马尔","(UTC-05:00) Chetumal","(UTC-05:00) Chetumal",false));
        timeZoneList.add(new TimeZoneBean("GMT-05:00","Eastern Standard Time" ,
                "(UTC-05:00) 东部时间(美国和加拿大)","(UTC-05:00) Eastern Time (US & Canada)","(UTC-05:00) Östliche Zeit (USA & Kanada)",false));
        timeZoneList.add(new TimeZoneBean("GMT-05:00","Haiti Standard Time" ,
                "(UTC-05:00) 海地","(UTC-05:00) Haiti","(UTC-05:00) Haiti",false));
        timeZoneList.add(new TimeZoneBean("GMT-05:00","Cuba Standard Time" ,
                "(UTC-05:00) 哈瓦那","(UTC-05:00) Havana","(UTC-05:00) Havanna",false));
        timeZoneList.add(new TimeZoneBean("GMT-05:00","US Eastern Standard Time" ,
                "(UTC-05:00) 印地安那州(东部)","(UTC-05:00) Indiana (East)","(UTC-05:00) Indiana (Osten)",false));
        timeZoneList.add(new TimeZoneBean("GMT-05:00","Turks And Caicos Standard Time" ,
                "(UTC-05:00) 特克斯和凯科斯群岛","(UTC-05:00) Turks and Caicos","(UTC-05:00) Turks- und Caicosinseln",false));
        timeZoneList.add(new TimeZoneBean("GMT-04:00","Paraguay Standard Time" ,
                "(UTC-04:00) 亚松森","(UTC-04:00) Asuncion","(UTC-04:00) Asunción",false));
        timeZoneList.add(new TimeZoneBean("GMT-04:00","Atlantic Standard Time" ,
                "(UTC-04:00) 大西洋时间(加拿大)","(UTC-04:00) Atlantic Time (Canada)","(UTC-04:00) Atlantikzeit (Kanada)",false));
        timeZoneList.add(new TimeZoneBean("GMT-04:00","Venezuela Standard Time" ,
                "(UTC-04:00) 加拉加斯","(UTC-04:00) Caracas","(UTC-04:00) Caracas",false));
        timeZoneList.add(new TimeZoneBean("GMT-04:00","Central Brazilian Standard Time" ,
                "(UTC-04:00) 库亚巴","(UTC-04:00) Cuiaba","(UTC-04:00) Cuiabá",false));
        timeZoneList.add(new TimeZoneBean("GMT-04:00","SA Western Standard Time" ,
                "(UTC-04:00) 乔治敦，拉巴斯，马瑙斯，圣胡安","(UTC-04:00) Georgetown, La Paz, Manaus, San Juan","(UTC-04:00) Georgetown, La Paz, Manaus, San Juan",false));
        timeZoneList.add(new TimeZoneBean("GMT-04:00","Pacific SA Standard Time" ,
                "(UTC-04:00) 圣地亚哥","(UTC-04:00) Santiago","(UTC-04:00) Santiago",false));
        // "GMT-03:30" is -(3×60+30) = -210 minutes. It sits between the -04:00 group above and the
        // -03:00 group below, which keeps the list ordered by numeric value rather than by text.
        timeZoneList.add(new TimeZoneBean("GMT-03:30","Newfoundland Standard Time" ,
                "(UTC-03:30) 纽芬兰","(UTC-03:30) Newfoundland","(UTC-03:30) Neufundland",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Tocantins Standard Time" ,
                "(UTC-03:00) 阿拉瓜伊纳","(UTC-03:00) Araguaina","(UTC-03:00) Araguaína",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","E. South America Standard Time" ,
                "(UTC-03:00) 巴西利亚","(UTC-03:00) Brasilia","(UTC-03:00) Brasília",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","SA Eastern Standard Time" ,
                "(UTC-03:00) 卡宴，福塔雷萨","(UTC-03:00) Cayenne, Fortaleza","(UTC-03:00) Cayenne, Fortaleza",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Argentina Standard Time" ,
                "(UTC-03:00) 布宜诺斯艾利斯","(UTC-03:00) City of Buenos Aires","(UTC-03:00) Buenos Aires",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Greenland Standard Time" ,
                "(UTC-03:00) 格陵兰","(UTC-03:00) Greenland","(UTC-03:00) Grönland",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Montevideo Standard Time" ,
                "(UTC-03:00) 蒙得维的亚","(UTC-03:00) Montevideo","(UTC-03:00) Montevideo",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Magallanes Standard Time" ,
                "(UTC-03:00) 蓬塔阿雷纳斯","(UTC-03:00) Punta Arenas","(UTC-03:00) Punta Arenas",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Saint Pierre Standard Time" ,
                "(UTC-03:00) 圣皮埃尔和密克隆群岛","(UTC-03:00) Saint Pierre and Miquelon","(UTC-03:00) Saint-Pierre und Miquelon",false));
        timeZoneList.add(new TimeZoneBean("GMT-03:00","Bahia Standard Time" ,
                "(UTC-03:00) 萨尔瓦多","(UTC-03:00) Salvador","(UTC-03:00) Salvador",false));
        // Zone names such as "UTC-02" are built from the offset itself rather than from a place;
        // the same holds at -11, -09, -08, +12 and +13. Their labels read "Coordinated Universal
        // Time" with the offset appended.
        timeZoneList.add(new TimeZoneBean("GMT-02:00","UTC-02" ,
                "(UTC-02:00) 协调世界时-02","(UTC-02:00) Coordinated Universal Time-02","(UTC-02:00) Koordinierte Weltzeit-02",false));
        timeZoneList.add(new TimeZoneBean("GMT-01:00","Azores Standard Time" ,
                "(UTC-01:00) 亚速尔群岛","(UTC-01:00) Azores","(UTC-01:00) Azoren",false));
        timeZoneList.add(new TimeZoneBean("GMT-01:00","Cape Verde Standard Time" ,
                "(UTC-01:00) 佛得角群岛","(UTC-01:00) Cabo Verde Is.","(UTC-01:00) Kap Verde",false));
        // The UTC entry uses the bare string "GMT" rather than "GMT+00:00", and its labels show
        // "(UTC)" without digits. A string comparison therefore treats it as different from the
        // three +00:00 entries after it, even though all four have zero offset. Code that parses
        // the offset must accept a string with no sign or digits.
        timeZoneList.add(new TimeZoneBean("GMT","UTC" ,
                "(UTC) 协调世界时","(UTC) Coordinated Universal Time","(UTC) Koordinierte Weltzeit",false));
        // This zero offset is written with an explicit plus sign. "GMT+00:00" and "GMT" both mean
        // 0 minutes, so sorting or grouping by parsed value puts these three entries with the UTC
        // one, while grouping by text splits them apart.
        timeZoneList.add(new TimeZoneBean("GMT+00:00","GMT Standard Time" ,
                "(UTC+00:00) 都柏林，爱丁堡，里斯本，伦敦","(UTC+00:00) Dublin, Edinburgh, Lisbon, London","(UTC+00:00) Dublin, Edinburgh, Lissabon, London",false));
        timeZoneList.add(new TimeZoneBean("GMT+00:00","Greenwich Standard Time" ,
                "(UTC+00:00) 蒙罗维亚，雷克雅未克","(UTC+00:00) Monrovia, Reykjavik","(UTC+00:00) Monrovia, Reykjavík",false));
        timeZoneList.add(new TimeZoneBean("GMT+00:00","Sao Tome Standard Time" ,
                "(UTC+00:00) 圣多美","(UTC+00:00) Sao Tome","(UTC+00:00) São Tomé",false));
        // From here on the sign is plus and the offset grows eastward, e.g. "GMT+01:00" is +60
        // minutes.
        timeZoneList.add(new TimeZoneBean("GMT+01:00","Morocco Standard Time" ,
                "(UTC+01:00) 卡萨布兰卡","(UTC+01:00) Casablanca","(UTC+01:00) Casablanca",false));
        timeZoneList.add(new TimeZoneBean("GMT+01:00","W. Europe Standard Time" ,
                "(UTC+01:00) 阿姆斯特丹，柏林，伯尔尼，罗马，斯德哥尔摩，维也纳","(UTC+01:00) Amsterdam, Berlin, Bern, Rome, Stockholm, Vienna","(UTC+01:00) Amsterdam, Berlin, Bern, Rom, Stockholm, Wien",false));
        timeZoneList.add(new TimeZoneBean("GMT+01:00","Central Europe Standard Time" ,
                "(UTC+01:00) 贝尔格莱德，布拉迪斯拉发，布达佩斯，卢布尔雅那，布拉格","(UTC+01:00) Belgrade, Bratislava, Budapest, Ljubljana, Prague","(UTC+01:00) Belgrad, Bratislava, Budapest, Ljubljana, Prag",false));
        timeZoneList.add(new TimeZoneBean("GMT+01:00","Romance Standard Time" ,
                "(UTC+01:00) 布鲁塞尔，哥本哈根，马德里，巴黎","(UTC+01:00) Brussels, Copenhagen, Madrid, Paris","(UTC+01:00) Brüssel, Kopenhagen, Madrid, Paris",false));
        timeZoneList.add(new TimeZoneBean("GMT+01:00","Central European Standard Time" ,
                "(UTC+01:00) 萨拉热窝，斯科普里，华沙，萨格勒布","(UTC+01:00) Sarajevo, Skopje, Warsaw, Zagreb","(UTC+01:00) Sarajevo, Skopje, Warschau, Zagreb",false));
        timeZoneList.add(new TimeZoneBean("GMT+01:00","W. Central Africa Standard Time" ,
                "(UTC+01:00) 中非西部","(UTC+01:00) West Central Africa","(UTC+01:00) Zentralafrika (West)",false));
        // The +02:00 group is the longest run of one offset string, with fourteen entries ending
        // at the Windhoek line. A search by offset alone lands on the Athens, Bucharest entry at
        // its head.
        timeZoneList.add(new TimeZoneBean("GMT+02:00","GTB Standard Time" ,
                "(UTC+02:00) 雅典，布加勒斯特","(UTC+02:00) Athens, Bucharest","(UTC+02:00) Athen, Bukarest",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Middle East Standard Time" ,
                "(UTC+02:00) 贝鲁特","(UTC+02:00) Beirut","(UTC+02:00) Beirut",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Egypt Standard Time" ,
                "(UTC+02:00) 开罗","(UTC+02:00) Cairo","(UTC+02:00) Kairo",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","E. Europe Standard Time" ,
                "(UTC+02:00) 基希讷乌","(UTC+02:00) Chisinau","(UTC+02:00) Chișinău",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Syria Standard Time" ,
                "(UTC+02:00) 大马士革","(UTC+02:00) Damascus","(UTC+02:00) Damaskus",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","West Bank Standard Time" ,
                "(UTC+02:00) 加沙，希伯伦","(UTC+02:00) Gaza, Hebron","(UTC+02:00) Gaza, Hebron",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","South Africa Standard Time" ,
                "(UTC+02:00) 哈拉雷，比勒陀利亚","(UTC+02:00) Harare, Pretoria","(UTC+02:00) Harare, Pretoria",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","FLE Standard Time" ,
                "(UTC+02:00) 赫尔辛基，基辅，里加，索非亚，塔林，维尔纽斯","(UTC+02:00) Helsinki, Kyiv, Riga, Sofia, Tallinn, Vilnius","(UTC+02:00) Helsinki, Kiew, Riga, Sofia, Tallinn, Vilnius",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Israel Standard Time" ,
                "(UTC+02:00) 耶路撒冷","(UTC+02:00) Jerusalem","(UTC+02:00) Jerusalem",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","South Sudan Standard Time" ,
                "(UTC+02:00) 朱巴","(UTC+02:00) Juba","(UTC+02:00) Juba",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Kaliningrad Standard Time" ,
                "(UTC+02:00) 加里宁格勒","(UTC+02:00) Kaliningrad","(UTC+02:00) Kaliningrad",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Sudan Standard Time" ,
                "(UTC+02:00) 喀土穆","(UTC+02:00) Khartoum","(UTC+02:00) Khartum",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Libya Standard Time" ,
                "(UTC+02:00) 的黎波里","(UTC+02:00) Tripoli","(UTC+02:00) Tripolis",false));
        timeZoneList.add(new TimeZoneBean("GMT+02:00","Namibia Standard Time" ,
                "(UTC+02:00) 温得和克","(UTC+02:00) Windhoek","(UTC+02:00) Windhoek",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Jordan Standard Time" ,
                "(UTC+03:00) 安曼","(UTC+03:00) Amman","(UTC+03:00) Amman",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Arabic Standard Time" ,
                "(UTC+03:00) 巴格达","(UTC+03:00) Baghdad","(UTC+03:00) Bagdad",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Turkey Standard Time" ,
                "(UTC+03:00) 伊斯坦布尔","(UTC+03:00) Istanbul","(UTC+03:00) Istanbul",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Arab Standard Time" ,
                "(UTC+03:00) 科威特，利雅得","(UTC+03:00) Kuwait, Riyadh","(UTC+03:00) Kuwait, Riad",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Belarus Standard Time" ,
                "(UTC+03:00) 明斯克","(UTC+03:00) Minsk","(UTC+03:00) Minsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Russian Standard Time" ,
                "(UTC+03:00) 莫斯科，圣彼得堡","(UTC+03:00) Moscow, St. Petersburg","(UTC+03:00) Moskau, St. Petersburg",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","E. Africa Standard Time" ,
                "(UTC+03:00) 内罗毕","(UTC+03:00) Nairobi","(UTC+03:00) Nairobi",false));
        timeZoneList.add(new TimeZoneBean("GMT+03:00","Volgograd Standard Time" ,
                "(UTC+03:00) 伏尔加格勒","(UTC+03:00) Volgograd","(UTC+03:00) Wolgograd",false));
        // Tehran's "GMT+03:30" is 3×60+30 = 210 minutes, which places it between the +03:00 and
        // +04:00 groups.
        timeZoneList.add(new TimeZoneBean("GMT+03:30","Iran Standard Time" ,
                "(UTC+03:30) 德黑兰","(UTC+03:30) Tehran","(UTC+03:30) Teheran",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Arabian Standard Time" ,
                "(UTC+04:00) 阿布扎比，马斯喀特","(UTC+04:00) Abu Dhabi, Muscat","(UTC+04:00) Abu Dhabi, Maskat",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Astrakhan Standard Time" ,
                "(UTC+04:00) 阿斯特拉罕，乌里扬诺夫斯克","(UTC+04:00) Astrakhan, Ulyanovsk","(UTC+04:00) Astrachan, Uljanowsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Azerbaijan Standard Time" ,
                "(UTC+04:00) 巴库","(UTC+04:00) Baku","(UTC+04:00) Baku",false));
        // This zone name does not end in "Standard Time", and neither do "Russia Time Zone 10" and
        // "Russia Time Zone 11" further down. Code that strips or expects that suffix when
        // deriving anything from the name would find none in these three.
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Russia Time Zone 3" ,
                "(UTC+04:00) 伊热夫斯克，萨马拉","(UTC+04:00) Izhevsk, Samara","(UTC+04:00) Ischewsk, Samara",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Mauritius Standard Time" ,
                "(UTC+04:00) 路易港","(UTC+04:00) Port Louis","(UTC+04:00) Port Louis",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Saratov Standard Time" ,
                "(UTC+04:00) 萨拉托夫","(UTC+04:00) Saratov","(UTC+04:00) Saratow",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Georgian Standard Time" ,
                "(UTC+04:00) 第比利斯","(UTC+04:00) Tbilisi","(UTC+04:00) Tiflis",false));
        timeZoneList.add(new TimeZoneBean("GMT+04:00","Caucasus Standard Time" ,
                "(UTC+04:00) 埃里温","(UTC+04:00) Yerevan","(UTC+04:00) Jerewan",false));
        // "GMT+04:30" is 4×60+30 = 270 minutes, a single-entry step between the +04:00 and +05:00
        // groups.
        timeZoneList.add(new TimeZoneBean("GMT+04:30","Afghanistan Standard Time" ,
                "(UTC+04:30) 喀布尔","(UTC+04:30) Kabul","(UTC+04:30) Kabul",false));
        timeZoneList.add(new TimeZoneBean("GMT+05:00","West Asia Standard Time" ,
                "(UTC+05:00) 阿什哈巴德，塔什干","(UTC+05:00) Ashgabat, Tashkent","(UTC+05:00) A\u015fgabat, Taschkent",false));
        timeZoneList.add(new TimeZoneBean("GMT+05:00","Ekaterinburg Standard Time" ,
                "(UTC+05:00) 叶卡捷琳堡","(UTC+05:00) Ekaterinburg","(UTC+05:00) Jekaterinburg",false));
        timeZoneList.add(new TimeZoneBean("GMT+05:00","Pakistan Standard Time" ,
                "(UTC+05:00) 伊斯兰堡，卡拉奇","(UTC+05:00) Islamabad, Karachi","(UTC+05:00) Islamabad, Karachi",false));
        timeZoneList.add(new TimeZoneBean("GMT+05:00","Qyzylorda Standard Time" ,
                "(UTC+05:00) 克孜洛尔达","(UTC+05:00) Qyzylorda","(UTC+05:00) Qysylorda",false));
        // Two entries share "GMT+05:30" (330 minutes). The list places them after the +05:00 group
        // and before "GMT+05:45".
        timeZoneList.add(new TimeZoneBean("GMT+05:30","India Standard Time" ,
                "(UTC+05:30) 钦奈，加尔各答，孟买，新德里","(UTC+05:30) Chennai, Kolkata, Mumbai, New Delhi","(UTC+05:30) Chennai, Kolkata, Mumbai, Neu-Delhi",false));
        timeZoneList.add(new TimeZoneBean("GMT+05:30","Sri Lanka Standard Time" ,
                "(UTC+05:30) 斯里加亚渥登普拉","(UTC+05:30) Sri Jayawardenepura","(UTC+05:30) Sri Jayawardenepura",false));
        // "GMT+05:45" has a 45-minute part, 5×60+45 = 345 minutes, so code that assumes offsets
        // come only in whole or half hours would misplace it. The same holds for the +08:45 and
        // +12:45 entries further down.
        timeZoneList.add(new TimeZoneBean("GMT+05:45","Nepal Standard Time" ,
                "(UTC+05:45) 加德满都","(UTC+05:45) Kathmandu","(UTC+05:45) Kathmandu",false));
        timeZoneList.add(new TimeZoneBean("GMT+06:00","Central Asia Standard Time" ,
                "(UTC+06:00) 阿斯塔纳","(UTC+06:00) Astana","(UTC+06:00) Astana",false));
        timeZoneList.add(new TimeZoneBean("GMT+06:00","Bangladesh Standard Time" ,
                "(UTC+06:00) 达卡","(UTC+06:00) Dhaka","(UTC+06:00) Dhaka",false));
        timeZoneList.add(new TimeZoneBean("GMT+06:00","Omsk Standard Time" ,
                "(UTC+06:00) 鄂木斯克","(UTC+06:00) Omsk","(UTC+06:00) Omsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+06:30","Myanmar Standard Time" ,
                "(UTC+06:30) 仰光","(UTC+06:30) Yangon (Rangoon)","(UTC+06:30) Yangon",false));
        timeZoneList.add(new TimeZoneBean("GMT+07:00","SE Asia Standard Time" ,
                "(UTC+07:00) 曼谷，河内，雅加达","(UTC+07:00) Bangkok, Hanoi, Jakarta","(UTC+07:00) Bangkok, Hanoi, Jakarta",false));
        timeZoneList.add(new TimeZoneBean("GMT+07:00","Altai Standard Time" ,
                "(UTC+07:00) 巴尔瑙尔，戈尔诺+阿尔泰斯克","(UTC+07:00) Barnaul, Gorno+Altaysk","(UTC+07:00) Barnaul, Gorno-Altaisk",false));
        timeZoneList.add(new TimeZoneBean("GMT+07:00","W. Mongolia Standard Time" ,
                "(UTC+07:00) 科布多","(UTC+07:00) Hovd","(UTC+07:00) Chowd",false));
        timeZoneList.add(new TimeZoneBean("GMT+07:00","North Asia Standard Time" ,
                "(UTC+07:00) 克拉斯诺亚尔斯克","(UTC+07:00) Krasnoyarsk","(UTC+07:00) Krasnojarsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+07:00","N. Central Asia Standard Time" ,
                "(UTC+07:00) 新西伯利亚","(UTC+07:00) Novosibirsk","(UTC+07:00) Nowosibirsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+07:00","Tomsk Standard Time" ,
                "(UTC+07:00) 托木斯克","(UTC+07:00) Tomsk","(UTC+07:00) Tomsk",false));
        // The +08:00 group holds six entries with identical offset strings. Their order within the
        // group follows the add calls, not any sorting by name or label.
        timeZoneList.add(new TimeZoneBean("GMT+08:00","China Standard Time" ,
                "(UTC+08:00) 北京，重庆，香港特别行政区，乌鲁木齐","(UTC+08:00) Beijing, Chongqing, Hong Kong, Urumqi","(UTC+08:00) Peking, Chongqing, Hongkong, Ürümqi",false));
        timeZoneList.add(new TimeZoneBean("GMT+08:00","North Asia East Standard Time" ,
                "(UTC+08:00) 伊尔库茨克","(UTC+08:00) Irkutsk","(UTC+08:00) Irkutsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+08:00","Singapore Standard Time" ,
                "(UTC+08:00) 吉隆坡，新加坡","(UTC+08:00) Kuala Lumpur, Singapore","(UTC+08:00) Kuala Lumpur, Singapur",false));
        timeZoneList.add(new TimeZoneBean("GMT+08:00","W. Australia Standard Time" ,
                "(UTC+08:00) 珀斯","(UTC+08:00) Perth","(UTC+08:00) Perth",false));
        timeZoneList.add(new TimeZoneBean("GMT+08:00","Taipei Standard Time" ,
                "(UTC+08:00) 台北","(UTC+08:00) Taipei","(UTC+08:00) Taipeh",false));
        timeZoneList.add(new TimeZoneBean("GMT+08:00","Ulaanbaatar Standard Time" ,
                "(UTC+08:00) 乌兰巴托","(UTC+08:00) Ulaanbaatar","(UTC+08:00) Ulaanbaatar",false));
        // "GMT+08:45" is 8×60+45 = 525 minutes, the second of the three quarter-hour offsets in
        // the list.
        timeZoneList.add(new TimeZoneBean("GMT+08:45","Aus Central W. Standard Time" ,
                "(UTC+08:45) 尤克拉","(UTC+08:45) Eucla","(UTC+08:45) Eucla",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:00","Transbaikal Standard Time" ,
                "(UTC+09:00) 赤塔市","(UTC+09:00) Chita","(UTC+09:00) Tschita",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:00","Tokyo Standard Time" ,
                "(UTC+09:00) 大阪，札幌，东京","(UTC+09:00) Osaka, Sapporo, Tokyo","(UTC+09:00) Osaka, Sapporo, Tokio",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:00","North Korea Standard Time" ,
                "(UTC+09:00) 平壤","(UTC+09:00) Pyongyang","(UTC+09:00) Pjöngjang",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:00","Korea Standard Time" ,
                "(UTC+09:00) 首尔","(UTC+09:00) Seoul","(UTC+09:00) Seoul",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:00","Yakutsk Standard Time" ,
                "(UTC+09:00) 雅库茨克","(UTC+09:00) Yakutsk","(UTC+09:00) Jakutsk",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:30","Cen. Australia Standard Time" ,
                "(UTC+09:30) 阿德莱德","(UTC+09:30) Adelaide","(UTC+09:30) Adelaide",false));
        timeZoneList.add(new TimeZoneBean("GMT+09:30","AUS Central Standard Time" ,
                "(UTC+09:30) 达尔文","(UTC+09:30) Darwin","(UTC+09:30) Darwin",false));
        timeZoneList.add(new TimeZoneBean("GMT+10:00","E. Australia Standard Time" ,
                "(UTC+10:00) 布里斯班","(UTC+10:00) Brisbane","(UTC+10:00) Brisbane",false));
        timeZoneList.add(new TimeZoneBean("GMT+10:00","AUS Eastern Standard Time" ,
                "(UTC+10:00) 堪培拉，墨尔本，悉尼","(UTC+10:00) Canberra, Melbourne, Sydney","(UTC+10:00) Canberra, Melbourne, Sydney",false));
        timeZoneList.add(new TimeZoneBean("GMT+10:00","West Pacific Standard Time" ,
                "(UTC+10:00) 关岛，莫尔兹比港","(UTC+10:00) Guam, Port Moresby","(UTC+10:00) Guam, Port Moresby",false));
        timeZoneList.add(new TimeZoneBean("GMT+10:00","Tasmania Standard Time" ,
                "(UTC+10:00) 霍巴特","(UTC+10:00) Hobart","(UTC+10:00) Hobart",false));
        timeZoneList.add(new TimeZoneBean("GMT+10:00","Vladivostok Standard Time" ,
                "(UTC+10:00) 符拉迪沃斯托克","(UTC+10:00) Vladivostok","(UTC+10:00) Wladiwostok",false));
        // This +10:30 entry (630 minutes) is the only zone at that offset, and it separates the
        // +10:00 group from the +11:00 one.
        timeZoneList.add(new TimeZoneBean("GMT+10:30","Lord Howe Standard Time" ,
                "(UTC+10:30) 豪勋爵岛","(UTC+10:30) Lord Howe Island","(UTC+10:30) Lord-Howe-Insel",false));
        timeZoneList.add(new TimeZoneBean("GMT+11:00","Bougainville Standard Time" ,
                "(UTC+11:00) 布干维尔岛","(UTC+11:00) Bougainville Island","(UTC+11:00) Bougainville-Insel",false));
        timeZoneList.add(new TimeZoneBean("GMT+11:00","Russia Time Zone 10" ,
                "(UTC+11:00) 乔库尔达赫","(UTC+11:00) Chokurdakh","(UTC+11:00) Tschokurdach",false));
        timeZoneList.add(new TimeZoneBean("GMT+11:00","Magadan Standard Time" ,
                "(UTC+11:00) 马加丹","(UTC+11:00) Magadan","(UTC+11:00) Magadan",false));
        timeZoneList.add(new TimeZoneBean("GMT+11:00","Norfolk Standard Time" ,
                "(UTC+11:00) 诺福克岛","(UTC+11:00) Norfolk Island","(UTC+11:00) Norfolkinsel",false));
        timeZoneList.add(new TimeZoneBean("GMT+11:00","Sakhalin Standard Time" ,
                "(UTC+11:00) 萨哈林","(UTC+11:00) Sakhalin","(UTC+11:00) Sachalin",false));
        timeZoneList.add(new TimeZoneBean("GMT+11:00","Central Pacific Standard Time" ,
                "(UTC+11:00) 所罗门群岛，新喀里多尼亚","(UTC+11:00) Solomon Is., New Caledonia","(UTC+11:00) Salomonen, Neukaledonien",false));
        // The +12:00 group starts here with four entries. "UTC+12" among them is the offset-named
        // zone for this value, and "Fiji Standard Time" closes the group.
        timeZoneList.add(new TimeZoneBean("GMT+12:00","Russia Time Zone 11" ,
                "(UTC+12:00) 阿纳德尔，堪察加彼得罗巴甫洛夫斯克","(UTC+12:00) Anadyr, Petropavlovsk+Kamchatsky","(UTC+12:00) Anadyr, Petropawlowsk-Kamtschatski",false));
        timeZoneList.add(new TimeZoneBean("GMT+12:00","New Zealand Standard Time" ,
                "(UTC+12:00) 奥克兰，惠灵顿","(UTC+12:00) Auckland, Wellington","(UTC+12:00) Auckland, Wellington",false));
        timeZoneList.add(new TimeZoneBean("GMT+12:00","UTC+12" ,
                "(UTC+12:00) 协调世界时+12","(UTC+12:00) Coordinated Universal Time+12","(UTC+12:00) Koordinierte Weltzeit+12",false));
        timeZoneList.add(new TimeZoneBean("GMT+12:00","Fiji Standard Time" ,
                "(UTC+12:00) 斐济","(UTC+12:00) Fiji","(UTC+12:00) Fidschi",false));
        // "GMT+12:45" is 12×60+45 = 765 minutes, the last quarter-hour offset and the largest
        // offset with a non-zero minute part.
        timeZoneList.add(new TimeZoneBean("GMT+12:45","Chatham Islands Standard Time" ,
                "(UTC+12:45) 查塔姆群岛","(UTC+12:45) Chatham Islands","(UTC+12:45) Chatham-Inseln",false));
        // Offsets beyond +12:00 follow here. Code that bounds offsets to ±12 hours would reject
        // these three +13:00 entries and the final +14:00 one, since the full span from -12:00 to
        // +14:00 is 26 hours.
        timeZoneList.add(new TimeZoneBean("GMT+13:00","UTC+13" ,
                "(UTC+13:00) 协调世界时+13","(UTC+13:00) Coordinated Universal Time+13","(UTC+13:00) Koordinierte Weltzeit+13",false));
        timeZoneList.add(new TimeZoneBean("GMT+13:00","Tonga Standard Time" ,
                "(UTC+13:00) 努库阿洛法","(UTC+13:00) Nuku'alofa","(UTC+13:00) Nuku'alofa",false));
        timeZoneList.add(new TimeZoneBean("GMT+13:00","Samoa Standard Time" ,
                "(UTC+13:00) 萨摩亚群岛","(UTC+13:00) Samoa","(UTC+13:00) Samoa",false));
        // This is the last entry and the largest offset: "GMT+14:00" is 840 minutes. With the
        // first entry at -720 minutes, every offset in the list lies within -720..840.
        timeZoneList.add(new TimeZoneBean("GMT+14:00","Line Islands Standard Time" ,
                "(UTC+14:00) 圣诞岛","(UTC+14:00) Kiritimati Island","(UTC+14:00) Kiritimati-Insel",false));
        // The caller receives the list itself, not a read-only view. Changes made through it stay
        // in that caller's copy only, and the next call rebuilds the full list.
        return timeZoneList;
    }
}
