/*
 * Serves two roles. As a ListMapper, it passes sessions through a shared mapper and then a filter.
 * As an InstanceFactory, it builds a UserAgentProvider from every LibraryInfo registered in the
 * container and one shared ResponseHandler.
 */
package app.libversion;

import components.Container;
import components.InstanceFactory;

import handlers.SessionHandlers;

import java.util.List;
import java.util.Set;

import mapping.ListMapper;

import kotlin.jvm.internal.Intrinsics;

public final class SessionComponentFactory implements InstanceFactory, ListMapper {

    @Override
    public List map(List list) {
        Intrinsics.checkNotNullParameter(list, "sessions");
        // The filter gets the mapped list, not the original input.
        List mapped = SessionHandlers.mapper.apply(list);
        List filtered = SessionHandlers.filter.apply(mapped);
        // an empty filter result is returned as is, otherwise the mapped list
        if (!filtered.isEmpty()) {
            filtered = null;
        }
        return filtered == null ? mapped : filtered;
    }

    @Override
    public Object create(Container container) {
        // Collects all registered LibraryInfo instances, so every library version component feeds
        // the user agent.
        Set set = container.getAll(LibraryInfo.class);
        ResponseHandler handler = ResponseHandler.instance;
        if (handler == null) {
            // Double-checked locking creates the shared ResponseHandler at most once, even when
            // create runs on several threads.
            synchronized (ResponseHandler.class) {
                handler = ResponseHandler.instance;
                if (handler == null) {
                    handler = new ResponseHandler();
                    ResponseHandler.instance = handler;
                }
            }
        }
        return new UserAgentProvider(set, handler);
    }
}
