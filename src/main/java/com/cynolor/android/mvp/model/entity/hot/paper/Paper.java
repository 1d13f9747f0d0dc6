/*
 * Carries one paper record as twenty-eight String fields with matching get/set pairs. The class
 * has only the implicit constructor, so every field starts as null until a setter runs. Field and
 * accessor names keep their underscores, as in getAbstract_text, beside camelCase names such as
 * downUrl and ifFactor in the same class. No method reads another field, so fields can be set in
 * any order and stay independent.
 */
package com.cynolor.android.mvp.model.entity.hot.paper;

public class Paper {

    private String abstract_text;
    private String affiliation;
    private String article_title;
    /**
     * author_list is one String, not a collection, so any split into separate names is left to the
     * caller. author_number is not kept in step with it.
     */
    private String author_list;
    /**
     * author_number is text, so a count must be parsed before any arithmetic. For example,
     * Integer.parseInt on "5" gives 5, while null or a non-numeric value makes parseInt throw
     * NumberFormatException.
     */
    private String author_number;
    private String country;
    private String descriptor_name;
    private String doi_num;
    private String downUrl;
    private String gene_symbol;
    /**
     * id and pmid are separate fields and neither setter touches the other, so having one filled
     * does not mean the other is.
     */
    private String id;
    /**
     * ifFactor is text too. Sorting papers by it as Strings puts "10.2" before "9.1", because '1'
     * sorts before '9', so numeric ordering needs parsing first.
     */
    private String ifFactor;
    private String journal_abbreviation;
    private String journal_issn;
    private String journal_issue;
    private String journal_title;
    private String journal_volume;
    /**
     * keyword_text, like descriptor_name and substances, is a single String, and no structure is
     * enforced on it here.
     */
    private String keyword_text;
    private String language;
    private String major_topic;
    private String medline_pgn;
    private String nlm_unique_id;
    private String orcid_num;
    private String pmid;
    /**
     * pub_month and pub_year are independent Strings, so building a date from them needs both to
     * be non-null and parsed by the caller.
     */
    private String pub_month;
    private String pub_year;
    private String publication_type;
    private String substances;

    public String getAbstract_text() {
        return abstract_text;
    }

    public void setAbstract_text(String abstract_text) {
        this.abstract_text = abstract_text;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getAuthor_list() {
        return author_list;
    }

    public void setAuthor_list(String author_list) {
        this.author_list = author_list;
    }

    public String getAuthor_number() {
        return author_number;
    }

    public void setAuthor_number(String author_number) {
        this.author_number = author_number;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDescriptor_name() {
        return descriptor_name;
    }

    public void setDescriptor_name(String descriptor_name) {
        this.descriptor_name = descriptor_name;
    }

    public String getDoi_num() {
        return doi_num;
    }

    public void setDoi_num(String doi_num) {
        this.doi_num = doi_num;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getGene_symbol() {
        return gene_symbol;
    }

    public void setGene_symbol(String gene_symbol) {
        this.gene_symbol = gene_symbol;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfFactor() {
        return ifFactor;
    }

    /**
     * As with every setter here, there is no trimming or validation, so whitespace or an empty
     * string is stored exactly as passed.
     */
    public void setIfFactor(String ifFactor) {
        this.ifFactor = ifFactor;
    }

    public String getJournal_abbreviation() {
        return journal_abbreviation;
    }

    public void setJournal_abbreviation(String journal_abbreviation) {
        this.journal_abbreviation = journal_abbreviation;
    }

    public String getJournal_issn() {
        return journal_issn;
    }

    public void setJournal_issn(String journal_issn) {
        this.journal_issn = journal_issn;
    }

    public String getJournal_issue() {
        return journal_issue;
    }

    public void setJournal_issue(String journal_issue) {
        this.journal_issue = journal_issue;
    }

    public String getJournal_title() {
        return journal_title;
    }

    public void setJournal_title(String journal_title) {
        this.journal_title = journal_title;
    }

    public String getJournal_volume() {
        return journal_volume;
    }

    public void setJournal_volume(String journal_volume) {
        this.journal_volume = journal_volume;
    }

    public String getKeyword_text() {
        return keyword_text;
    }

    public void setKeyword_text(String keyword_text) {
        this.keyword_text = keyword_text;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMajor_topic() {
        return major_topic;
    }

    public void setMajor_topic(String major_topic) {
        this.major_topic = major_topic;
    }

    public String getMedline_pgn() {
        return medline_pgn;
    }

    public void setMedline_pgn(String medline_pgn) {
        this.medline_pgn = medline_pgn;
    }

    public String getNlm_unique_id() {
        return nlm_unique_id;
    }

    public void setNlm_unique_id(String nlm_unique_id) {
        this.nlm_unique_id = nlm_unique_id;
    }

    public String getOrcid_num() {
        return orcid_num;
    }

    public void setOrcid_num(String orcid_num) {
        this.orcid_num = orcid_num;
    }

    public String getPmid() {
        return pmid;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getPub_month() {
        return pub_month;
    }

    public void setPub_month(String pub_month) {
        this.pub_month = pub_month;
    }

    public String getPub_year() {
        return pub_year;
    }

    public void setPub_year(String pub_year) {
        this.pub_year = pub_year;
    }

    public String getPublication_type() {
        return publication_type;
    }

    public void setPublication_type(String publication_type) {
        this.publication_type = publication_type;
    }

    public String getSubstances() {
        return substances;
    }

    /**
     * Adding a field means adding a private String plus a get/set pair that uses the field's exact
     * spelling, underscores included.
     */
    public void setSubstances(String substances) {
        this.substances = substances;
    }
}
