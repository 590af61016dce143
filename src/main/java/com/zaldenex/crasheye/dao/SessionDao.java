/*
 * Binds the generic DAO contract to Session entities with Long identifiers.
 */
package com.zaldenex.crasheye.dao;

import com.zaldenex.crasheye.dao.base.BaseDao;
import com.zaldenex.crasheye.session.Session;

public interface SessionDao extends BaseDao<Session, Long> {
}
