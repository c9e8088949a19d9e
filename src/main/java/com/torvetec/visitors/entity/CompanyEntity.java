package com.torvetec.visitors.entity;

/**
 * Company block of a house detail reply. The app reads none of its fields.
 */
public class CompanyEntity {
}
