package com.zalbefen.mobileguard.service;

/**
 * Interface for service .
 * 
 */
public interface IService {
}
