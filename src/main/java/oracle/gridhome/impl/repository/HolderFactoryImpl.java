/*
 * Creates, persists, fetches, updates and deletes Holder objects by passing every persistence call
 * to the Repository held in m_rep, and seeds the repository with built-in holders and their
 * role-based access lists. buildHolder makes an unsaved HolderImpl, storeHolder writes it, and the
 * fetch methods cast what the repository returns back to Holder. storeBuiltInHolders chains these
 * steps: for each holder type it builds a holder, attaches ACEs made by the ACE factory and stores
 * it. update swaps the repository, so every later call, including the built-in seeding, goes to
 * the new one.
 */
package oracle.gridhome.impl.repository;

import java.util.ArrayList;
import java.util.List;

import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Holder;
import oracle.gridhome.repository.HolderException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * factory class for Holder
 */

public class HolderFactoryImpl 
{
   /**
    * Repository that receives every store, fetch, update and delete; update replaces it in place,
    * so calls made after that use the new repository.
    */
   private Repository	m_rep;

   public HolderFactoryImpl(Repository rep)
   {
      m_rep = rep;
   }


   /**
    * builds a skeleton Holder
    *
    * @param  name  The name for Holder
    */
   public Holder buildHolder(HolderType name) throws HolderException
   {
      // The holder exists only in memory; nothing reaches the repository until storeHolder is
      // called with it.
      return (new HolderImpl(name));
   }


   /**
    * makes Holder persistent (stores into the repository)
    *
    * @param  holder  a reference to the actual Holder
    */
   public void storeHolder(Holder holder) 
      throws HolderException, RepositoryException, EntityAlreadyExistsException
   {
      // The trace comes before the store, so the holder shows in the trace even when store then
      // throws, for example EntityAlreadyExistsException for a holder already present.
      Trace.out("Persisting holder " + holder.toString());
      m_rep.store(holder);
   }

   /**
    * Fetches a specific Holder
    *
    * @param  holderName the name to fetch
    */
   public Holder fetchHolder(HolderType holderName) 
      throws HolderException, RepositoryException, EntityNotExistsException
   {
      // Holders are looked up by implementation class plus the HolderType's string form as key, so
      // fetchHolder(HolderType.SITE) asks for the HolderImpl keyed by SITE's toString.
      Object o = m_rep.fetch(HolderImpl.class, holderName.toString());
      return ((Holder)o);
   }

   /**
    * deletes a specific Holder
    *
    * @param  holderName the name of the Holder to delete
    */
   public void deleteHolder(HolderType holderName) 
      throws HolderException, RepositoryException, EntityNotExistsException
   {
      // Fetching first means the repository deletes the stored object; a holder that is not there
      // fails in fetchHolder with EntityNotExistsException before delete runs.
      m_rep.delete(fetchHolder(holderName));
   }

   /**
    * delete Holder
    *
    * @param  holder the Holder to delete
    */
   public void deleteHolder(Holder holder) 
      throws HolderException, RepositoryException, EntityNotExistsException
   {
      m_rep.delete(holder);
   }

   /**
    * update Holder
    *
    * @param  holder the Holder to update
    */
   public Holder updateHolder(Holder holder) 
      throws HolderException, RepositoryException
   {
      // Returns the object the repository hands back from update, cast to Holder, rather than the
      // argument.
      Holder h = (Holder)(m_rep.update(holder));
      return h;
   }

   /**
    * fetches all Holders
    */
   public List<Holder> fetchAllHolders() 
      throws HolderException, RepositoryException
   {
      // Holders are listed here by class name string, while fetchHolder passes the class object;
      // each result is cast into a new list, which is empty when no holders are stored.
      List<Object> olist = m_rep.fetchAll("HolderImpl");
      List<Holder> hList = new ArrayList<Holder>();
      for (Object obj : olist)
      {
         hList.add((Holder)obj);
      }
      return (hList);
   }

   /**
    * Stores one holder per HolderType in a fixed order: SITE, ROLE, IMAGE, IMAGESERIES,
    * WORKINGCOPY, USER, IMAGETYPE, USERACTION, AUDIT. A holder that already exists is traced and
    * skipped, and the holders after it in this order are still stored.
    */
   public void storeBuiltInHolders() 
      throws HolderException, ACEException, RoleException,
             RepositoryException
   {
      try
      {
         Trace.out("Storing built in holders ...");
         RoleFactory.getInstance(m_rep);

         ACE ace = null;
         ACEFactory aceFact = ACEFactory.getInstance(m_rep);

         // Every Privilege constant in declaration order; the first ACE of every holder below is
         // given this same list.
         List<Privilege> allPrivs = new ArrayList<Privilege>();
         for (Privilege p : Privilege.values())
            allPrivs.add(p);

         Holder holder = buildHolder(HolderType.SITE);

         // Each holder gets a fresh ACE list; the constructor argument is only an initial
         // capacity, so lists that end up longer simply grow.
         List<ACE> acelist = new ArrayList<ACE>(1);
         ace = aceFact.buildACE(BuiltInRoles.GH_SITE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);
         holder.setACEList(acelist);

         // Goes through storeBuiltInHolder, so a SITE holder that is already stored is traced and
         // the ROLE holder is still attempted.
         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.ROLE);
         acelist = new ArrayList<ACE>(1);
         ace = aceFact.buildACE(BuiltInRoles.GH_ROLE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);
         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.IMAGE);
         acelist = new ArrayList<ACE>(2);
         ace = aceFact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMG_USER.toString());
         ace.setACEType(ACEType.ROLE);
         // GH_IMG_USER may only create children under IMAGE, while GH_IMG_ADMIN holds every
         // privilege.
         List<Privilege> privs = new ArrayList<Privilege>(1);
         privs.add(Privilege.CREATE_CHILD);
         ace.setPrivileges(privs);
         acelist.add(ace);
         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.IMAGESERIES);
         // IMAGESERIES ends with six ACEs: GH_SERIES_ADMIN with all privileges; GH_SERIES_CONTRIB,
         // GH_IMG_ADMIN and GH_IMG_USER sharing one five-privilege list; and the two subscribe
         // roles sharing READ, EXECUTE and WRITE.
         acelist = new ArrayList<ACE>(3);
         ace = aceFact.buildACE(BuiltInRoles.GH_SERIES_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_SERIES_CONTRIB.toString());
         ace.setACEType(ACEType.ROLE);
         privs = new ArrayList<Privilege>(5);
         privs.add(Privilege.READ);
         privs.add(Privilege.EXECUTE);
         privs.add(Privilege.WRITE);
         privs.add(Privilege.READ_META);
         privs.add(Privilege.DELETE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         // Reuses the same privs list object as GH_SERIES_CONTRIB; no element is added to it after
         // this point.
         ace = aceFact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMG_USER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_SUBSCRIBE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         // A new list is allocated before the privilege set changes, so the five-element list
         // already given to three ACEs is never altered.
         privs = new ArrayList<Privilege>(3);
         privs.add(Privilege.READ);
         privs.add(Privilege.EXECUTE);
         privs.add(Privilege.WRITE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_SUBSCRIBE_USER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.WORKINGCOPY);
         acelist = new ArrayList<ACE>(2);
         ace = aceFact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_WC_OPER.toString());
         ace.setACEType(ACEType.ROLE);
         // GH_WC_OPER and GH_WC_USER each get their own single CREATE_CHILD list, though the
         // contents are the same.
         privs = new ArrayList<Privilege>(1);
         privs.add(Privilege.CREATE_CHILD);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_WC_USER.toString());
         ace.setACEType(ACEType.ROLE);
         privs = new ArrayList<Privilege>(1);
         privs.add(Privilege.CREATE_CHILD);
         ace.setPrivileges(privs);
         acelist.add(ace);

         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.USER);
         // USER ends with six ACEs: GH_USER_ADMIN with all privileges, four roles sharing READ_ACL
         // and WRITE_ACL, and GH_SUBSCRIBE_ADMIN with READ and EXECUTE.
         acelist = new ArrayList<ACE>(1);
         ace = aceFact.buildACE(BuiltInRoles.GH_USER_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);

         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         privs = new ArrayList<Privilege>(2);
         privs.add(Privilege.READ_ACL);
         privs.add(Privilege.WRITE_ACL);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_WC_OPER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_OPER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_SUBSCRIBE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         // A fresh list keeps the privileges already given to the four preceding roles at READ_ACL
         // and WRITE_ACL only.
         privs = new ArrayList<Privilege>(2);
         privs.add(Privilege.READ);
         privs.add(Privilege.EXECUTE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.IMAGETYPE);
         // IMAGETYPE ends with five ACEs: GH_IMGTYPE_ADMIN with every privilege, plus
         // GH_IMGTYPE_ALLOW, GH_IMGTYPE_OPER, GH_IMG_ADMIN and GH_IMG_USER sharing one EXECUTE and
         // READ list.
         acelist = new ArrayList<ACE>(3);
         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_ALLOW.toString());
         ace.setACEType(ACEType.ROLE);
         privs = new ArrayList<Privilege>(2);
         privs.add(Privilege.EXECUTE);
         privs.add(Privilege.READ);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_OPER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMG_USER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.USERACTION);
         // USERACTION repeats the first three IMAGETYPE entries with new ACE and list objects,
         // giving three ACEs.
         acelist = new ArrayList<ACE>(1);
         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_ALLOW.toString());
         ace.setACEType(ACEType.ROLE);
         privs = new ArrayList<Privilege>(2);
         privs.add(Privilege.EXECUTE);
         privs.add(Privilege.READ);
         ace.setPrivileges(privs);
         acelist.add(ace);

         ace = aceFact.buildACE(BuiltInRoles.GH_IMGTYPE_OPER.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(privs);
         acelist.add(ace);

         holder.setACEList(acelist);

         storeBuiltInHolder(holder); 

         holder = buildHolder(HolderType.AUDIT);
         ace = aceFact.buildACE(BuiltInRoles.GH_AUDIT_ADMIN.toString());
         ace.setACEType(ACEType.ROLE);
         ace.setPrivileges(allPrivs);
         acelist = new ArrayList<ACE>(1);
         acelist.add(ace);
         holder.setACEList(acelist);

         // AUDIT, the last holder, is stored through storeHolder directly, so its
         // EntityAlreadyExistsException reaches the outer catch; since nothing follows it, the
         // effect matches the per-holder skip.
         storeHolder(holder); 
      }
      catch (EntityAlreadyExistsException eae)
      {
         // Duplicates of the earlier holders are caught inside storeBuiltInHolder and do not reach
         // here.
         Trace.out("Boot holder already exists.");
      }

   }

   /**
    * stores a built-in holder, tracing and skipping it if it already exists
    */
   private void storeBuiltInHolder(Holder holder)
      throws HolderException, RepositoryException
   {
      try
      {
         // Any other HolderException or RepositoryException propagates and stops
         // storeBuiltInHolders, leaving the holders after this one unstored.
         storeHolder(holder);
      }
      catch (EntityAlreadyExistsException eae)
      {
         Trace.out("Boot holder already exists.");
      }
   }


   /**
    * updates the repository ref
    *
    *  @param rep     repository reference
    */
   public void update(Repository rep)
   {
      // Swaps the repository for all later calls; holders already fetched or built are not
      // touched.
      m_rep = rep;
   }


}
