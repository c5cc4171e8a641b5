/*
 * Empty final class with no fields or methods; it carries no data.
 */
package com.norrilor.fast.dto.service;

public final class ServiceDtoOne {
}
