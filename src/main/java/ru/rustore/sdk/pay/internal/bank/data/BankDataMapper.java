package ru.rustore.sdk.pay.internal.bank.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.rustore.sdk.pay.internal.bank.domain.BankApp;

/**
 * The pay SDK's bank mapper, one class for several kinds; kind 0: turns the bank list read by the store (obj is its
 * holder) into the bank apps.
 */
public final class BankDataMapper implements Function1<Object, Object> {
    public final int kind;
    public final Object obj;

    public BankDataMapper(int kind, Object obj) {
        this.kind = kind;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object list) {
        JSONArray array = (JSONArray) list;
        List<BankApp> banks = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject bank = array.optJSONObject(i);
            banks.add(new BankApp(bank.optString("name"), bank.optString("packageName")));
        }
        return banks;
    }
}
