package com.edu.education.http.pojo.entity;

/**
 * DES: 实体基类
 */
public abstract class Entity {
}
