/*
 * Empty interface: it declares no methods, constants or endpoints.
 */
package com.c503.module.common.api.remote;

public interface ApiMockService {
}
