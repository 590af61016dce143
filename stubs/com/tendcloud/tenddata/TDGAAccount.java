// Stand-in for the game analytics SDK (an analytics service, not rebuilt): records the account it is told.
package com.tendcloud.tenddata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TDGAAccount {
    public enum AccountType {
        ANONYMOUS, ND91, WEIXIN, QQ, QQ_WEIBO, REGISTERED, SINA_WEIBO,
        TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8, TYPE9, TYPE10
    }

    public enum Gender {
        UNKNOW, FEMALE, MALE
    }

    /** Each value told, as "accountId field value". */
    public static final List<String> recorded = new CopyOnWriteArrayList<>();

    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Only appends a line to recorded and returns a new object on each call; the real SDK reports
     * the account to its analytics service instead.
     */
    public static TDGAAccount setAccount(String accountId) {
        recorded.add(accountId + " account " + accountId);
        return new TDGAAccount(accountId);
    }

    private void record(String field, Object value) {
        recorded.add(accountId + " " + field + " " + value);
    }

    public void setAccountType(AccountType type) {
        record("accountType", type);
    }

    public void setAccountName(String name) {
        record("accountName", name);
    }

    public void setLevel(int level) {
        record("level", level);
    }

    public void setGender(Gender gender) {
        record("gender", gender);
    }

    public void setAge(int age) {
        record("age", age);
    }

    public void setGameServer(String gameServer) {
        record("gameServer", gameServer);
    }
}
