// Stand-in for the Tencent TMS security SDK's traffic correction (com.tencent.tmsecure.module.network,
// not available). The SDK asks the carrier (by SMS, through its own service) for the month's
// figures; that service can't be had, so this is a plain stand-in: it keeps the chosen codes,
// offers a small list of codes to choose from, and a correction pass brings back no data.
package com.tencent.tmsecure.module.network;

import java.util.ArrayList;
import java.util.List;

public class TrafficCorrectionManager {
    private TrafficCorrectionConfig config = new TrafficCorrectionConfig();

    public TrafficCorrectionConfig getConfig() {
        TrafficCorrectionConfig copy = new TrafficCorrectionConfig();
        copy.mProvinceId = config.mProvinceId;
        copy.mCityId = config.mCityId;
        copy.mCarryId = config.mCarryId;
        copy.mBrandId = config.mBrandId;
        return copy;
    }

    public void setConfig(TrafficCorrectionConfig newConfig) {
        TrafficCorrectionConfig keep = new TrafficCorrectionConfig();
        keep.mProvinceId = nonNull(newConfig.mProvinceId);
        keep.mCityId = nonNull(newConfig.mCityId);
        keep.mCarryId = nonNull(newConfig.mCarryId);
        keep.mBrandId = nonNull(newConfig.mBrandId);
        config = keep;
    }

    /** The carrier's service can't be reached here: no correction data comes back. */
    public void startCorrection(List<CorrectionDataInfo> result) {
    }

    public List<CodeName> getAllProvinces() {
        List<CodeName> list = new ArrayList<CodeName>();
        list.add(new CodeName("11", "Beijing"));
        list.add(new CodeName("31", "Shanghai"));
        list.add(new CodeName("44", "Guangdong"));
        return list;
    }

    public List<CodeName> getCities(String provinceCode) {
        List<CodeName> list = new ArrayList<CodeName>();
        if ("11".equals(provinceCode)) {
            list.add(new CodeName("1101", "Beijing"));
        } else if ("31".equals(provinceCode)) {
            list.add(new CodeName("3101", "Shanghai"));
        } else if ("44".equals(provinceCode)) {
            list.add(new CodeName("4401", "Guangzhou"));
            list.add(new CodeName("4403", "Shenzhen"));
        }
        return list;
    }

    public List<CodeName> getCarries() {
        List<CodeName> list = new ArrayList<CodeName>();
        list.add(new CodeName("1", "China Mobile"));
        list.add(new CodeName("2", "China Unicom"));
        list.add(new CodeName("3", "China Telecom"));
        return list;
    }

    public List<CodeName> getBrands(String carryCode) {
        List<CodeName> list = new ArrayList<CodeName>();
        if ("1".equals(carryCode)) {
            list.add(new CodeName("11", "Global"));
            list.add(new CodeName("12", "Easy Own"));
        } else if ("2".equals(carryCode)) {
            list.add(new CodeName("21", "Unicom 3G"));
        } else if ("3".equals(carryCode)) {
            list.add(new CodeName("31", "Telecom 3G"));
        }
        return list;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
